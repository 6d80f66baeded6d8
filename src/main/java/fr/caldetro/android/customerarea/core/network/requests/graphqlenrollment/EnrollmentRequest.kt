/*
 * Declares the network contract for device enrollment and unenrollment, with one method per
 * GraphQL operation, each returning that operation's generated Data type. Every method returns an
 * RxJava Single, so each call yields exactly one Data result or one error. Callers pass plain
 * strings for identifiers, codes and reasons, and the companion holds fixed reason values as
 * compile-time constants.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlenrollment

import fr.caldetro.android.customerarea.core.network.requests.enrollment.CancelEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.CompareMpinForEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.EligibilityEnrollmentQuery
import fr.caldetro.android.customerarea.core.network.requests.enrollment.FinalizationEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.InitEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.IsEnrollmentActiveQuery
import fr.caldetro.android.customerarea.core.network.requests.enrollment.TrustedDeviceInformationQuery
import fr.caldetro.android.customerarea.core.network.requests.enrollment.UnenrollMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.ValidateOtpEnrollmentMutation
import io.reactivex.Single

/**
 * Implementations decide how each operation is sent. The interface fixes only argument types and
 * nullability, and friendlyName and deviceId of init are the only nullable parameters.
 */
interface EnrollmentRequest {
    /**
     * The reason parameters of unEnroll and cancel are typed as plain String, so the compiler does
     * not restrict callers to these constants.
     */
    companion object {
        const val REASON_UNENROLL_TRUST_DEVICE_CHANGE = "mob_user_action"
        const val REASON_UNENROLL_DEVICE_CHANGE = "mob_device_change"
        /**
         * Unlike its neighbours, which are lowercase underscore-joined tokens, this value is a
         * phrase containing spaces and capital letters.
         */
        const val REASON_UNENROLL_CODE_CHANGE = "Desenrolement suite modif code"
        const val REASON_MPIN_BLOCKED = "mob_mpin_blocked"
        const val REASON_UNENROLL_DATA_RESTORED = "mob_data_restored"
    }

    /**
     * InitEnrollment
     */
    fun init(
        index: String,
        model: String,
        friendlyName: String?,
        deviceId: String?
    ): Single<InitEnrollmentMutation.Data>

    /**
     * EligibilityEnrollment
     */
    fun eligibility(): Single<EligibilityEnrollmentQuery.Data>

    /**
     * IsEnrollmentActive
     */
    fun isEnrollmentActive(
        operationType: String,
        internalUiId: String
    ): Single<IsEnrollmentActiveQuery.Data>

    /**
     * TrustedDeviceInformation
     */
    fun getTrustedDeviceInformation(): Single<TrustedDeviceInformationQuery.Data>

    /**
     * CompareMpinForEnrollment
     */
    fun compareMpin(keypad: String): Single<CompareMpinForEnrollmentMutation.Data>

    /**
     * FinalizationEnrollment
     */
    fun finalization(uid: String, deviceId: String, model: String): Single<FinalizationEnrollmentMutation.Data>

    /**
     * Unenroll
     */
    fun unEnroll(reason: String, deviceId: String): Single<UnenrollMutation.Data>

    /**
     * CancelEnrollment
     */
    fun cancel(reason: String): Single<CancelEnrollmentMutation.Data>

    /**
     * ValidateOtpEnrollment
     */
    fun validateOtp(uid: String, code: String): Single<ValidateOtpEnrollmentMutation.Data>
}
