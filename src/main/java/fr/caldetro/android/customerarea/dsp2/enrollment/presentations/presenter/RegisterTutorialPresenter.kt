/*
 * Drives the enrollment eligibility check and the ways it recovers from a failed check.
 * getEligibility runs the eligibility request. On success the view gets either a no-phone dialog
 * or the rename screen. On error the raw error code picks one of four reactions: a no-phone
 * dialog, cancelling an in-progress enrollment, unenrolling, or error-and-logout. Cancel and
 * unenroll both run getEligibility again when they succeed, so the check is repeated after the
 * server state changes, and a failure in either ends in showErrorAndLogout.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.setStatus
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.requests.enrollment.EligibilityEnrollmentQuery
import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.RegisterTutorialContract
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

import morpho.ccmid.sdk.model.KeyringStatus

/**
 * reasonOnUnenroll is read only for the FCT_USER_ALREADY_ENROLLED code. When it is null, a fixed
 * reason string is sent instead, and subclasses can pass their own reason.
 */
@Suppress("TooManyFunctions", "UseDataClass")
open class RegisterTutorialPresenter(
        @JvmField val reasonOnUnenroll: String? = null,
) : BasePresenter<RegisterTutorialContract.View>(), RegisterTutorialContract.Presenter {

    companion object {
        /**
         * Reason sent with the cancel request when eligibility reports that an enrollment is
         * already in progress.
         */
        const val GIVE_UP_REASON_INPROGRESS = "Enrolement en cours"
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Runs the Single from getEligibilitySingle under the task name "getEligibility". The result
     * goes to getEligibilityOnNext and any error goes to getEligibilityOnError.
     */
    override fun getEligibility() =
            start("getEligibility",
                    getEligibilitySingle(),
                    ::getEligibilityOnNext,
                    OnError(::getEligibilityOnError))

    fun getEligibilitySingle(): Single<EligibilityEnrollmentQuery.Data> =
            wsRequestManager.getEnrollmentRequestApollo()
                    .eligibility()

    /**
     * Open so a subclass can replace the success screen. The progress dialog is hidden before
     * either branch runs.
     */
    @VisibleForTesting
    open fun getEligibilityOnNext(view: RegisterTutorialContract.View, result: EligibilityEnrollmentQuery.Data) {
        view.hideProgressDialog()
        val eligibilityViewModel = EligibilityViewModel.build(result)

        // A null getEligibility, a null contacts list and an empty list all count as having no
        // phone, and each shows the dialog with no error attached.
        if (result.getEligibility?.contacts.isNullOrEmpty()) {
            view.showNoPhoneErrorDialog(null)
        } else {
            view.showRenamePhone(eligibilityViewModel)
        }
    }

    @VisibleForTesting
    fun getEligibilityOnError(view: RegisterTutorialContract.View, error: Throwable) {
        // The reaction depends on the raw code pulled from the error. Any code other than the four
        // listed ends in a plain error-and-logout.
        when (val rawErrorcode = ApolloResponseException.getRawErrorCode(error)) {
            "FCT_NO_ELIGIBILITY" -> view.showNoPhoneErrorDialog(error)
            "FCT_ENROLMENT_INPROGRESS" -> cancelEnrollment(GIVE_UP_REASON_INPROGRESS)
            "FCT_USER_ALREADY_ENROLLED" -> unEnroll(reasonOnUnenroll ?: "Desenrolement suite modif code")
            "FCT_METHOD_MAINTENANCE" -> {
                // Maintenance is the only code that sends an analytics page before logging out.
                xitiManager.sendPage("Operations::DSP2::Erreur_Service_Indisponible")
                view.showErrorAndLogout()
            }
            else -> {
                view.showErrorAndLogout()
            }
        }
    }

    /**
     * Sends the cancel with the given reason and retries once on failure, so there are at most two
     * attempts. The response itself is ignored, and success only starts the eligibility check
     * again.
     */
    override fun cancelEnrollment(reason: String) =
            start("giveUp",
                    wsRequestManager.getEnrollmentRequestApollo()
                            .cancel(reason)
                            .retry(1),
                    { _, _ -> getEligibility() },
                    OnError { view, _ -> giveUpOnError(view) })

    fun giveUpOnError(view: RegisterTutorialContract.View) {
        view.showErrorAndLogout()
    }

    /**
     * Follows the same pattern as cancelEnrollment, but also sends the cloud card uuid with the
     * reason. The reason is passed on to unEnrollOnSuccess.
     */
    override fun unEnroll(reason: String) =
            start("unEnroll",
                    wsRequestManager.getEnrollmentRequestApollo()
                            .unEnroll(reason, cloudCardProvider.uuid)
                            .retry(1),
                    { _, _ -> unEnrollOnSuccess(reason) },
                    OnError { view, _ -> unEnrollOnError(view) })

    fun unEnrollOnSuccess(reason: String) {
        // Without a current profile or identifier, the keyring step is skipped, but eligibility is
        // still checked again.
        userSession.currentProfile?.identifier?.let { identifier ->

            // Marks the stored keyring of this profile as deleted
            if (reason == "mob_mpin_blocked") {
                // Only the "mob_mpin_blocked" reason touches stored card data. The status is
                // changed on the fetched object, which is then written back under the same
                // identifier.
                val cardData = cloudCardProvider.getData(identifier)
                cardData?.setStatus(KeyringStatus.DELETED)
                cloudCardProvider.setData(identifier, cardData)
            }
        }

        // Eligibility is checked again after every successful unenroll, whatever the reason.
        getEligibility()
    }

    @VisibleForTesting
    fun unEnrollOnError(view: RegisterTutorialContract.View) {
        view.showErrorAndLogout()
    }
}
