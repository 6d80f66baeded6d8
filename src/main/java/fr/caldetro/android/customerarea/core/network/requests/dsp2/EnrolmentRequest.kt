package fr.caldetro.android.customerarea.core.network.requests.dsp2

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.CompareMPinResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.EligibiliteResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.FinalisationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.ValidationOtpResponse

import io.reactivex.Completable
import io.reactivex.Single

/**
 * This interface manages the enrolment
 */
interface EnrolmentRequest {
    /**
     * A null reason is the default; the implementation then posts with no body.
     */
    fun postDesenrolement(reason: String? = null): Completable
    fun getUserAfInformation(): Single<UserAFInformationResponse>

    /**
     * The user's eligibility to the enrolment and the phone contacts it may use.
     */
    val eligibilite: Single<EligibiliteResponse>

    /**
     * Starts the enrolment with the contact at [index] of the eligibility contacts.
     */
    fun postInit(index: Int): Single<InitResponse>

    /**
     * Checks the OTP [code] received for the enrolment [uuid]; the response holds the activation
     * code of the device.
     */
    fun postValidationOtp(uuid: String, code: String): Single<ValidationOtpResponse>

    fun postCompareMpin(pin: String): Single<CompareMPinResponse>

    fun postFinalisation(): Single<FinalisationResponse>

    /**
     * Tells the server the enrolment is given up, for [reason].
     */
    fun postAbandon(reason: String): Completable
}
