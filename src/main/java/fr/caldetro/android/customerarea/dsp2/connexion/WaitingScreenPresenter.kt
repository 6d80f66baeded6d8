/*
 * Drives a waiting screen during a strong-authentication connection by polling a request's status,
 * posting a finalisation with the status reached and turning that status into a view message.
 * Polling runs under the CALL_STATUS key, and each emitted status goes to
 * startGetStatusPollingProcessOnNext. That method keeps waiting, forces TIMEOUT once timerEnded
 * has set isTimerFinished, or calls callFinalisation. A LOCKED outcome also starts an unenrolment.
 * postAnnulation cancels the polling before sending a cancellation request.
 */
package fr.caldetro.android.customerarea.dsp2.connexion

import android.os.Handler

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.currentData
import fr.caldetro.android.customerarea.cloudcard.setStatus
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.FinalisationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnCompleted
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnNext

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import morpho.ccmid.sdk.model.KeyringStatus

class WaitingScreenPresenter : BaseStrongAuthStatusPresenter<WaitingScreenContract.View>(), WaitingScreenContract.Presenter {
    private var lastStatusReceived: StatusEnum? = null
    private var timeSpent = 0
    private var desenrolmentFailureCallCounter = 0
    private var runnable: Runnable? = null
    private var handler: Handler? = null
    /**
     * Atomic because timerEnded sets it while the polling stream's takeUntil reads it.
     */
    val isTimerFinished = AtomicBoolean(false)

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun startGetStatusPollingProcess(requestId: String, uid: String) {
        start(CALL_STATUS, startPollingCompletable(requestId), OnNext<WaitingScreenContract.View, StatusEnum> { _, data -> startGetStatusPollingProcessOnNext(data, uid) },
                OnError<WaitingScreenContract.View> { view, error -> startGetStatusPollingProcessOnError(view, error) })
    }

    /**
     * For example, INPROGRESS before the timer ends does nothing and waits for the next tick, and
     * INPROGRESS after the timer ends is finalised as TIMEOUT. VALID is finalised with the handler
     * kept, while CANCELLED stops the handler and is then finalised.
     */
    fun startGetStatusPollingProcessOnNext(data: StatusEnum, uid: String) {
        lastStatusReceived = data
        if (StatusEnum.INPROGRESS == data && isTimerFinished.get()) {
            stopHandler()
            lastStatusReceived = StatusEnum.TIMEOUT
            callFinalisation(StatusEnum.TIMEOUT, uid)
        } else {
            if (StatusEnum.INPROGRESS != data && StatusEnum.VALID != data) {
                stopHandler()
            }

            if (data != StatusEnum.INPROGRESS) {
                callFinalisation(data, uid)
            }
        }
    }

    fun startGetStatusPollingProcessOnError(view: WaitingScreenContract.View, error: Throwable) {
        // Only a WSException carrying TECH_ERROR sends the tracking page, but every error shows
        // the generic message.
        if (error is WSException && error.errorCode == "TECH_ERROR") {
            xitiManager.sendPage("Operations::DSP2::Erreur_Incident")
        }
        view.displayGenericErrorMessage()
    }

    fun stopHandler() {
        // Acts only when both are set, and clearing them makes a repeated call a no-op.
        if (runnable != null && handler != null) {
            timeSpent = 0
            handler!!.removeCallbacks(runnable!!)
            runnable = null
            handler = null
        }
    }

    override fun onEligibleSuccess(view: WaitingScreenContract.View, eligibleResponse: EligibleResponse) {
        //Not used
    }

    override fun timerEnded() {
        isTimerFinished.set(true)
    }

    fun callUnEnrollOnError(view: WaitingScreenContract.View) {
        // Cancels the failed task so the retry can start again under the same key.
        cancel(STRING_UN_ENROLL)
        callUnEnroll(view)
    }

    fun callUnEnroll(view: WaitingScreenContract.View) {
        // Counter trace: the first call moves 0 to 1 and sends the request. A failure moves 1 to 2
        // and resends. A second failure finds 2, resets the counter to 0 and shows an error, so at
        // most two requests are sent per round.
        if (desenrolmentFailureCallCounter < 2) {
            desenrolmentFailureCallCounter++
            start(STRING_UN_ENROLL, wsRequestManager.enrollmentRequestApollo.unEnroll("mob_mpin_blocked", cloudCardProvider.uuid)
                    .ignoreElement(), OnError<WaitingScreenContract.View> { view1, _ -> callUnEnrollOnError(view1) },
                    OnCompleted<WaitingScreenContract.View> { currentData().setStatus(KeyringStatus.DELETED) })
        } else {
            desenrolmentFailureCallCounter = 0
            view.displayGenericErrorMessage()
        }
    }

    /**
     * Receives the status that was finalised, not the contents of the response. LOCKED is the only
     * case that also starts an unenrolment.
     */
    fun handleFinalisationStatus(view: WaitingScreenContract.View, next: StatusEnum) {
        when (next) {
            StatusEnum.VALID -> view.onFinalizationSuccess()
            StatusEnum.CANCELLED -> view.displayCancelErrorMessage()
            StatusEnum.TIMEOUT -> view.displayTimeOutErrorMessage()
            StatusEnum.BLOCKED -> view.displayBlockedDeviceMessage()
            StatusEnum.LOCKED -> {
                xitiManager.sendPage("Operations::DSP2::Erreur_Appareil_Confiance_Non_Reconnu")
                view.displayNotTrustedDeviceMessage()
                callUnEnroll(view)
            }
            else -> view.displayGenericErrorMessage()
        }
    }

    fun callFinalisation(next: StatusEnum, uid: String) {
        // The finalisation call is retried once. On success, the view outcome comes from next, and
        // the FinalisationResponse is ignored.
        start(CALL_FINALISATION, wsRequestManager.strongAuthenticationRequest.postFinalisation("CNX", next.name, uid).retry(1L),
        OnNext<WaitingScreenContract.View, FinalisationResponse> { v, _ -> handleFinalisationStatus(v, next) },
        OnError<WaitingScreenContract.View> { v, _ -> v.displayGenericErrorMessage() })
    }

    // Polls the status every 2 seconds until it leaves INPROGRESS or the timer has ended
    private fun startPollingCompletable(requestId: String): Observable<StatusEnum> {
        // Each tick's getStatus is retried once. An unknown status name makes valueOf throw, and a
        // null status fails on the null assertion. Either error resubscribes the whole chain once
        // through the outer retry before it reaches onError. takeUntil passes the matching status
        // downstream before completing, so the final status still reaches onNext.
        return Observable.interval(2, TimeUnit.SECONDS)
                .flatMap { wsRequestManager.strongAuthenticationRequest.getStatus(requestId).retry(1L).flatMapObservable { Observable.just(it) } }
                .flatMap { reponse -> Observable.just(StatusEnum.valueOf(reponse.status!!)) }
                .retry(1L)
                .takeUntil { StatusEnum.INPROGRESS != it || isTimerFinished.get() }
    }

    override fun postAnnulation(id: String, reason: String) {
        // Polling is cancelled first so that a late status cannot trigger a finalisation after the
        // cancellation.
        cancel(CALL_STATUS)
        start("cancelTransactionTask", getPostAnnulationCompletable(id, reason),
                OnError<WaitingScreenContract.View> { view, _ -> onPostAnnulationError(view) },
                OnCompleted<WaitingScreenContract.View> { onPostAnnulationSuccess(it) }
        )
    }

    fun getPostAnnulationCompletable(id: String, reason: String): Completable {
        // The cancellation request is retried once before its error reaches onPostAnnulationError.
        return wsRequestManager.strongAuthenticationRequest.postAnnulation(id, reason).retry(1L)
    }

    @VisibleForTesting
    fun onPostAnnulationError(view: WaitingScreenContract.View) {
        // Both outcomes hide the progress dialog before showing their message.
        view.hideProgressDialog()
        view.displayUserCancelError()
    }

    @VisibleForTesting
    fun onPostAnnulationSuccess(view: WaitingScreenContract.View) {
        view.hideProgressDialog()
        view.displayUserCancelSuccess()
    }

    companion object {
        private const val STRING_UN_ENROLL = "unEnroll"
        private const val CALL_FINALISATION = "call_finalisation"
        private const val CALL_STATUS = "call_status"
    }
}
