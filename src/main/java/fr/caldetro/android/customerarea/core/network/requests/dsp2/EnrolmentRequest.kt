package fr.caldetro.android.customerarea.core.network.requests.dsp2

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse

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
}
