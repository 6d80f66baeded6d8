/*
 * Drives the enrollment eligibility check for the tutorial screen and recovers from two
 * server-side states before trying again. A successful eligibility response opens the rename
 * screen if any contacts came back, or the no-phone dialog if none did. A 400 error with the
 * already-enrolled code triggers unEnroll, and the in-progress code triggers giveUp; both call
 * getEligibility again on success. giveUp retries itself on failure, but giveUpCallCounter is
 * shared across all calls, so at most MAX_ATTEMPT abandon requests are sent per presenter.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.EligibiliteResponse
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

class RegisterTutorialPresenter : BasePresenter<RegisterTutorialContract.View>(), RegisterTutorialContract.Presenter {

    companion object {
        const val MAX_ATTEMPT = 2
        const val NO_ELIGIBILITY = "FCT_NO_ELIGIBILITY"
        const val GIVE_UP_REASON_INPROGRESS = "Enrolement en cours"
    }


    /**
     * Never reset. With MAX_ATTEMPT 2, two failed abandon requests (counter 0→1→2) make the next
     * giveUp call log out instead.
     */
    var giveUpCallCounter = 0

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun getEligibility() {
        start("getEligibility", getEligibilitySingle(),
                { view: RegisterTutorialContract.View, response: EligibiliteResponse -> getEligibilityOnNext(view, response) },
                { view: RegisterTutorialContract.View, error: Throwable -> getEligibilityOnError(view, error) })
    }

    private fun getEligibilitySingle(): Single<EligibiliteResponse> {
        return wsRequestManager.enrolmentRequest.eligibilite
    }

    @VisibleForTesting
    fun getEligibilityOnNext(view: RegisterTutorialContract.View, result: EligibiliteResponse) {
        view.hideProgressDialog()
        val viewModel = EligibilityViewModel.build(result)

        if (viewModel.contacts.isEmpty()) {
            view.showNoPhoneErrorDialog()
        } else {
            view.showRenamePhone(viewModel)
        }
    }

    @VisibleForTesting
    fun getEligibilityOnError(view: RegisterTutorialContract.View, error: Throwable) {
        // Any other failure, such as a non-400 status or a missing errorCode, ends in
        // showErrorAndLogout.
        if (error is WSException &&
                error.httpStatusCode == 400 &&
                error.errorCode != null) {
            when (error.errorCode) {
                "FCT_NO_ELIGIBILITY" -> view.showNoPhoneErrorDialog()
                "FCT_USER_ALREADY_ENROLLED" -> unEnroll() // Already enrolled
                "FCT_ENROLMENT_INPROGRESS" -> giveUp(GIVE_UP_REASON_INPROGRESS) // Enrolement already in progress
                else -> view.showErrorAndLogout()
            }
        } else {
            view.showErrorAndLogout()
        }
    }

    override fun giveUp(reason: String) {
        if (giveUpCallCounter < MAX_ATTEMPT) {
            // In this start call the error handler comes before the completion handler. On
            // completion, eligibility is fetched again while the progress dialog stays up.
            giveUpCallCounter++
            start("giveUp", wsRequestManager.enrolmentRequest.postAbandon(reason),
                    { _: RegisterTutorialContract.View, _: Throwable -> giveUpOnError(reason) },
                    { _: RegisterTutorialContract.View -> getEligibility() })

        } else {
            view?.showErrorAndLogout()
        }
    }

    private fun giveUpOnError(reason: String) {
        // Cancels the failed "giveUp" request before giveUp starts a new one under the same tag.
        cancel("giveUp")
        giveUp(reason)
    }

    override fun unEnroll() {
        start("unEnroll", wsRequestManager.enrolmentRequest.postDesenrolement(),
                { view: RegisterTutorialContract.View, _: Throwable ->
                    unEnrollOnError(view)
                },
                { _: RegisterTutorialContract.View -> getEligibility() })
    }

    @VisibleForTesting
    fun unEnrollOnError(view: RegisterTutorialContract.View) {
        view.showErrorAndLogout()
    }
}
