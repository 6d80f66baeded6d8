/*
 * Runs the waiting screen of a strong authentication: it polls the authentication status every two
 * seconds, then finalises the operation or shows a matching message. startGetStatusPollingProcess
 * starts the polling stream, and each status goes to the onNext handler. On VALID that handler
 * runs either the Paylib transfer or the MFA finalisation; on any other final status it shows a
 * message through handleFinalisationStatus. timerEnded sets a shared flag that both the stream and
 * the handler read, so an INPROGRESS status that arrives after the timer ends becomes TIMEOUT.
 * postAnnulation cancels the MFA request and may stop the polling first.
 */
package fr.caldetro.android.customerarea.strongauth.presentations.presenters

import android.os.Handler
import androidx.annotation.VisibleForTesting
import com.apollographql.apollo.api.Input
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.currentData
import fr.caldetro.android.customerarea.cloudcard.setStatus
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.requests.paylib.ExecutePaylibTransferMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.CancelMfaMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.WaitingScreenContract
import io.reactivex.Observable
import io.reactivex.Single
import morpho.ccmid.sdk.model.KeyringStatus
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class WaitingScreenPresenter(private val paylibId: String?) :
    BasePresenter<WaitingScreenContract.View>(), WaitingScreenContract.Presenter {

    /**
     * Holds the latest polled status; when the timer has ended it is overwritten with TIMEOUT
     * before being shown.
     */
    private var lastStatusReceived: StatusEnum? = null

    /**
     * Written only by timerEnded; read by the polling stream's takeUntil and by the onNext
     * handler.
     */
    val isTimerFinished = AtomicBoolean(false)

    /**
     * stopHandler acts only when both handler and runnable are set.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var timeSpent = 0
    /**
     * Counts un-enrolment attempts; see callUnEnroll for how it caps and resets.
     */
    private var desenrolmentFailureCallCounter = 0

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun startGetStatusPollingProcess(
        requestId: String,
        uid: String,
        operationType: BaseStrongAuthPresenter.OperationType,

        ) {

        // The START_POLLING tag is the key postAnnulation uses to cancel this same stream.
        start(START_POLLING,
            startPollingCompletable(requestId),
            { view, data -> startGetStatusPollingProcessOnNext(view, data, uid, operationType) },
            { view, error -> startGetStatusPollingProcessOnError(view, error) }
        )
    }

    private fun startGetStatusPollingProcessOnNext(
        view: WaitingScreenContract.View, data: StatusEnum,
        uid: String, operationType: BaseStrongAuthPresenter.OperationType
    ) {
        lastStatusReceived = data
        // Example: the timer has ended and the next poll returns INPROGRESS, so the status becomes
        // TIMEOUT and the timeout message shows; takeUntil also ends the stream on that item.
        if (StatusEnum.INPROGRESS == data && isTimerFinished.get()) {
            stopHandler()
            lastStatusReceived = StatusEnum.TIMEOUT
            handleFinalisationStatus(view, lastStatusReceived!!)
        } else {
            // VALID and INPROGRESS leave the handler running; every other status stops it.
            if (StatusEnum.INPROGRESS != data && StatusEnum.VALID != data) {
                stopHandler()
            }
            if (data == StatusEnum.VALID) {
                // PAYLIB operations finalise through the Paylib transfer using paylibId; all other
                // types finalise the MFA by uid.
                if (operationType == BaseStrongAuthPresenter.OperationType.PAYLIB) {
                    callFinalisationPaylib(data)
                } else {
                    callFinalisation(data, uid, operationType)
                }
            } else if (data != StatusEnum.INPROGRESS) {
                handleFinalisationStatus(
                    view,
                    lastStatusReceived!!
                )
            }
        }
    }

    private fun startGetStatusPollingProcessOnError(view: WaitingScreenContract.View, error: Throwable) {
        // Only a WSException with code TECH_ERROR sends the incident tracking page, but every
        // error shows the generic message.
        if (error is WSException && error.errorCode == "TECH_ERROR") {
            xitiManager.sendPage("Operations::DSP2::Erreur_Incident")
        }

        view.displayGenericErrorMessage()
    }

    private fun stopHandler() {
        // Resets timeSpent and clears both references, so a repeated call does nothing.
        if (runnable != null && handler != null) {
            timeSpent = 0
            handler!!.removeCallbacks(runnable!!)
            runnable = null
            handler = null
        }
    }

    override fun timerEnded() {
        isTimerFinished.set(true)
    }

    private fun callUnEnrollOnError(view: WaitingScreenContract.View) {
        // Cancels the UN_ENROLL task before callUnEnroll starts a new one under the same tag.
        cancel(UN_ENROLL)
        callUnEnroll(view)
    }

    private fun callUnEnroll(view: WaitingScreenContract.View) {
        // Example: the first call moves the counter from 0 to 1 and the second from 1 to 2, each
        // sending a request. A third call sees 2, resets the counter to 0 and shows the generic
        // error instead.
        if (desenrolmentFailureCallCounter < 2) {
            desenrolmentFailureCallCounter++
            start(
                UN_ENROLL,

                wsRequestManager.enrollmentRequestApollo
                    .unEnroll("mob_mpin_blocked", cloudCardProvider.uuid)
                    .retry(1)
                    .ignoreElement(),
                { v, _ -> callUnEnrollOnError(v) },
                { currentData().setStatus(KeyringStatus.DELETED) }
            )
        } else {
            desenrolmentFailureCallCounter = 0
            view.displayGenericErrorMessage()
        }
    }

    @VisibleForTesting
    fun handleFinalisationStatus(view: WaitingScreenContract.View, status: StatusEnum, paylibStatus: String? = null) {
        // paylibStatus is used only for VALID; statuses without a branch fall to the generic
        // error.
        when (status) {
            StatusEnum.CANCELLED -> view.displayCancelErrorMessage()
            StatusEnum.VALID -> view.displayFinalizationSuccess(paylibStatus)
            // LOCKED sends a tracking page, shows the not-trusted message, then starts
            // un-enrolment.
            StatusEnum.LOCKED -> {
                xitiManager.sendPage("Operations::DSP2::Erreur_Appareil_Confiance_Non_Reconnu")
                view.displayNotTrustedDeviceMessage()
                callUnEnroll(view)
            }
            StatusEnum.BLOCKED -> view.displayBlockedDeviceMessage()
            StatusEnum.TIMEOUT -> view.displayTimeOutErrorMessage()
            else -> view.displayGenericErrorMessage()
        }
    }

    private fun callFinalisation(
        status: StatusEnum, uid: String,
        operationType: BaseStrongAuthPresenter.OperationType
    ) {

        // On success the status passed in, VALID, is shown, and the mutation's data is ignored.
        start(CALL_FINALISATION,
            finalizeMfaSingle(uid, operationType),
            { view, _ -> handleFinalisationStatus(view, status) },
            { view, _ -> view.displayGenericErrorMessage() })
    }

    private fun finalizeMfaSingle(
        uid: String,
        operationType: BaseStrongAuthPresenter.OperationType
    ): Single<FinalizeMfaAndExecuteOperationMutation.Data> {
        // Builds Talratia metadata, falling back to the LOGIN context when the operation type has
        // none. It then sends the pair's second element to the finalise mutation, which is retried
        // once.
        return TalratiaSessionManager
            .generateMetadataSingle(operationType.talratiaContext ?: TalratiaContext.LOGIN, cachesProvider)
            .flatMap { wsRequestManager.strongAuthRequestApollo.finalizeMfaAndExecuteOperation(uid, it.second, operationType.value).retry(1) }
    }

    private fun callFinalisationPaylib(status: StatusEnum) {
        start(
            CALL_FINALISATION,
            finalizePaylibExecuteSingle(),
        { view, data -> handleFinalisationStatus(view, status, data.executePaylibTransfer?.status) },
        { view, _ -> view.displayGenericErrorMessage() }
        )
    }

    private fun finalizePaylibExecuteSingle(): Single<ExecutePaylibTransferMutation.Data> {
        // Uses the TRANSACTION context and passes the whole metadata result on; the transfer is
        // retried once.
        return TalratiaSessionManager
            .generateMetadataSingle(TalratiaContext.TRANSACTION, cachesProvider)
            .flatMap { wsRequestManager.paylibRequest.executePaylibTransfer(paylibId ?: "", Input.optional(null), it).retry(1) }
    }

    // Polls the status until it leaves INPROGRESS or the timer has ended
    private fun startPollingCompletable(requestId: String): Observable<StatusEnum> {
        // The first tick comes after one period, so the first status request goes out two seconds
        // after subscription.
        return Observable.interval(POLLING_TIME, TimeUnit.SECONDS)
            .flatMap {
                wsRequestManager.strongAuthenticationRequest
                    .getStatus(requestId)
                    .flatMapObservable { Observable.just(it) }
            }
            .flatMap { Observable.just(StatusEnum.valueOf(it.status!!)) }
            .retry(1)
            .takeUntil { StatusEnum.INPROGRESS != it || isTimerFinished.get() }
    }

    override fun postAnnulation(id: String, reason: String, isFromPaylib: Boolean) {
        // Paylib flows keep polling while the cancel request runs.
        if (!isFromPaylib) {
            cancel(START_POLLING)
        }

        start(
            CANCEL_TRANSACTION_TASK,
            getCancelMfaSingle(id, reason),
            { view, _ -> onCancelSuccess(view, isFromPaylib)},
            { view, _ -> onCancelError(view) }
        )
    }

    private fun getCancelMfaSingle(id: String, reason: String): Single<CancelMfaMutation.Data> {
        return wsRequestManager.strongAuthRequestApollo.cancelMfa(id, reason).retry(1)
    }

    @VisibleForTesting
    fun onCancelError(view: WaitingScreenContract.View) {
        view.hideProgressDialog()
        view.displayUserCancelError()
    }

    @VisibleForTesting
    fun onCancelSuccess(view: WaitingScreenContract.View, isFromPaylib: Boolean) {
        // From Paylib a successful cancel updates nothing on screen, while a failed one still
        // hides the dialog and shows the cancel error.
        if (!isFromPaylib) {
            view.hideProgressDialog()
            view.displayUserCancelSuccess()
        }
    }

    companion object {
        private const val START_POLLING = "call_status"
        private const val UN_ENROLL = "unEnroll"
        private const val CALL_FINALISATION = "call_finalisation"
        private const val CANCEL_TRANSACTION_TASK = "cancelTransactionTask"
        /**
         * Seconds between two status polls.
         */
        private const val POLLING_TIME = 2L
    }
}
