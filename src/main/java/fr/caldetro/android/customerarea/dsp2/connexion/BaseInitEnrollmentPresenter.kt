/*
 * Runs the strong-authentication enrollment calls with bounded retries: postInit requests an init
 * for the connection, and postDesenrolement asks the enrolment service to un-enroll. Each entry
 * point bumps its own counter before starting a tagged request. A failure cancels that tag and
 * calls the same entry point again, until MAX_ATTEMPT is reached; then the counter resets and the
 * view shows a technical error. An init rejected for non-eligibility switches to the un-enroll
 * path, and a successful un-enroll sends the view to enrollment.
 */
package fr.caldetro.android.customerarea.dsp2.connexion

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnCompleted
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnNext

import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse

import io.reactivex.Completable
import io.reactivex.Single

abstract class BaseInitEnrollmentPresenter<V : BaseInitEnrollmentContract.View>
    : CloudCardPresenter<V>(), BaseInitEnrollmentContract.Presenter {

    /**
     * Counts requests started in the current retry sequence; it resets to zero on success or once
     * the limit is hit, so the next tap starts fresh.
     */
    var unEnrollCallCounter = 0
        private set
    var initCallCounter = 0
        private set

    override fun postDesenrolement() {
        // With MAX_ATTEMPT 2, the first call goes 0→1 and starts. A retryable failure goes 1→2 and
        // starts again. The next failure finds 2, so it resets the counter and shows the error.
        if (unEnrollCallCounter < MAX_ATTEMPT) {

            unEnrollCallCounter++
            start(
                "unEnroll",
                desenrolementCompletable,
                OnError(this::onPostDesenrolementError),
                OnCompleted(this::onPostDesenrolementSuccess)
            )

        } else {
            resetUnEnrollCallCounter()
            view?.showErrorTechnicalPopup()
        }
    }

    private val desenrolementCompletable: Completable
        get() = wsRequestManager.enrolmentRequest.postDesenrolement()

    private fun onPostDesenrolementSuccess(view: V) {
        resetUnEnrollCallCounter()
        view.navigateEnrollment()
    }

    @VisibleForTesting
    internal fun onPostDesenrolementError(view: V, error: Throwable) {
        if (error is WSException) {
            when (error.httpStatusCode) {
                204 -> {
                    // RAS
                }
                400 -> {
                    view.showErrorTechnicalPopup()
                }
                else -> {
                    // Any other status, or an error that is not a WSException, cancels the
                    // "unEnroll" task and retries through the counter check above.
                    cancel("unEnroll")
                    postDesenrolement()
                }
            }
        } else {
            cancel("unEnroll")
            postDesenrolement()
        }
    }

    override fun postInit() {
        if (initCallCounter < MAX_ATTEMPT) {

            initCallCounter++
            start(
                "init",
                postInitSingle,
                OnNext(this::onPostInitSuccess),
                OnError(this::onPostInitOnError)
            )

        } else {
            resetInitCallCounter()
            view?.showErrorTechnicalPopup()
        }
    }

    private val postInitSingle: Single<InitResponse>
        get() = wsRequestManager.strongAuthenticationRequest
            .postInit("CNX", "SCAD")

    @VisibleForTesting
    internal fun onPostInitSuccess(view: V, response: InitResponse) {
        resetInitCallCounter()
        view.navigateWaitingScreen(response.requestId, response.uid)
    }

    @VisibleForTesting
    internal fun onPostInitOnError(view: V, error: Throwable) {
        if (error is WSException) {
            // Non-eligibility is not retried: it moves to the un-enroll path and leaves the init
            // counter as it is.
            if (error.httpStatusCode == 400 && "FCT_NO_ELIGIBILITY" == error.errorCode) {
                postDesenrolement()
                return
            }
        }
        cancel("init")
        postInit()
    }

    private fun resetInitCallCounter() {
        initCallCounter = 0
    }

    private fun resetUnEnrollCallCounter() {
        unEnrollCallCounter = 0
    }

    companion object {
        const val MAX_ATTEMPT = 2
    }
}
