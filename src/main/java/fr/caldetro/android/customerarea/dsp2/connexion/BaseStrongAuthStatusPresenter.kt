/*
 * Drives the strong-authentication flow for an operation: an eligibility check, PIN validation
 * through the cloud card service, status polling and then finalisation. postEligible passes a
 * successful result to the subclass through onEligibleSuccess and maps failures to view errors.
 * validateAuthenticationFactor then leads to retrieving the existing transaction, which starts
 * polling the status every 2 seconds alongside a one-second countdown on the main thread. Polling
 * ends on a status other than INPROGRESS or once the countdown has expired, and then calls
 * callFinalization, which restarts polling if the server still answers INPROGRESS. The countdown
 * and polling share isTimerFinished, requestId and lastStatusReceived, and each asynchronous step
 * runs as a named task through start.
 */
package fr.caldetro.android.customerarea.dsp2.connexion

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.cloudcard.CloudCardErrorDelegate
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import morpho.ccmid.android.sdk.service.ICcmidBasicTerminalService
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor

abstract class BaseStrongAuthStatusPresenter<V : BaseStrongAuthContract.BaseStrongAuthView> : BaseInitStrongAuthPresenter<V>(), BaseStrongAuthContract.Presenter {

    /**
     * The handler and runnable are both set while a countdown is scheduled and both null
     * otherwise; stopCustomTimer relies on this pairing.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Counts the one-second ticks of the current countdown and is reset to 0 whenever it stops.
     */
    private var timeSpent: Int = 0
    /**
     * Set on the main thread by timerEnded and read from the polling stream in takeUntil and in
     * the status callback, hence the atomic type.
     */
    private val isTimerFinished = AtomicBoolean(false)
    /**
     * Kept so that a finalisation answering INPROGRESS can restart polling on the same request.
     */
    private var requestId: String? = null
    private var lastStatusReceived: StatusEnum? = null

    /**
     * The error-message constants are compared with the third component of a 400 WSException.
     * CNX_OPERATION is compared with the operation id and PAYLIB with the method.
     */
    companion object {
        const val FACTOR_MPIN_BLOCKED = "FACTOR_MPIN_BLOCKED"
        const val NO_TEL_ELIGIBILITY = "NO_TEL_ELIGIBILITY"
        const val SCAD_IN_MAINTENANCE = "SCAD_IN_MAINTENANCE"
        const val USER_NOT_ENROLLED = "USER_NOT_ENROLLED"
        const val PAYLIB = "PAYLIB"
        const val TYPE_OTP = "OTP"
        const val CNX_OPERATION = "CNX"
        const val TYPE_SCAD = "SCAD"
        private const val ADD_IBAN_OPERATION = "AJOUT_IBAN"
        private const val TRANSFER = "VIREMENT"
    }

    /**
     * Eligibility results go to onEligibleSuccess, and errors go to onEligibleError together with
     * the operation id.
     */
    override fun postEligible(operationId: String) {
        start(
            "eligibleTask",
            postEligibleSingle(operationId),
            { view, eligibleResponse ->
                onEligibleSuccess(view, eligibleResponse)
            },
            OnError { view, error ->
                onEligibleError(view, error, operationId)
            }
        )
    }

    /**
     * The retry rule depends on the operation. For CNX, any failure is retried once unless it is a
     * WSException with FCT_AF_DISABLED or FCT_NO_ELIGIBILITY. Other operations retry once only on
     * FCT_PARAMETERS_MISSING or FCT_PARAMETERS_INVALID, so their other errors reach
     * onEligibleError at once.
     */
    private fun postEligibleSingle(operationId: String): Single<EligibleResponse> {
        return if (operationId == CNX_OPERATION) {
            wsRequestManager.strongAuthenticationRequest.postEligible(operationId, userSession.currentProfile?.strongAuthData)
                .retry(1) {
                    ((it !is WSException || it.errorCode != "FCT_AF_DISABLED") && (it !is WSException || it.errorCode != "FCT_NO_ELIGIBILITY"))
                }
        } else {
            wsRequestManager.strongAuthenticationRequest.postEligible(operationId, userSession.currentProfile?.strongAuthData)
                .retry(1) {
                    (it is WSException && it.errorCode == "FCT_PARAMETERS_MISSING") || (it is WSException && it.errorCode == "FCT_PARAMETERS_INVALID")
                }
        }
    }

    /**
     * Only HTTP 400 WSExceptions are mapped to specific views. An unknown 400 code shows a network
     * error built from an empty Throwable, and any other failure passes the original error
     * through.
     */
    @Suppress("MagicNumber")
    open fun onEligibleError(view: V, error: Throwable, operationId: String) {
        view.hideProgressDialog()
        when {
            error is WSException && error.httpStatusCode == 400 -> {
                // Destructuring skips the first component and takes the error code and error
                // message.
                val (_, errorCode, errorMessage) = error
                when {
                    // An unenrolled user or a blocked MPIN factor sends a tracking page and calls
                    // showStrongAuthError(true). Maintenance or unavailability calls it with
                    // false, without tracking.
                    errorCode == "FCT_NO_ELIGIBILITY" && (errorMessage == USER_NOT_ENROLLED || errorMessage == FACTOR_MPIN_BLOCKED) -> {
                        xitiManager.sendPage("Operations::DSP2::Erreur_Appareil_Confiance_Non_Reconnu")
                        view.showStrongAuthError(true)
                    }
                    errorCode == "FCT_NO_ELIGIBILITY" && (errorMessage == SCAD_IN_MAINTENANCE || errorMessage == "SCAD_UNAVAILABLE") ->
                        view.showStrongAuthError(false)
                    errorCode == "FCT_NO_ELIGIBILITY" && errorMessage == NO_TEL_ELIGIBILITY ->
                        view.showNoPhoneError()
                    errorCode == "FCT_PARAMETERS_MISSING" || errorCode == "FCT_PARAMETERS_INVALID" -> {
                        view.showStrongAuthError(false)
                    }
                    else -> view.showNetworkError(Throwable())
                }
            }
            else -> view.showNetworkError(error)
        }
    }

    abstract fun onEligibleSuccess(view: V, eligibleResponse: EligibleResponse)

    /**
     * When seconds is null, no countdown is started and polling ends only on a status other than
     * INPROGRESS.
     */
    override fun startGetStatusPollingProcess(requestId: String?, method: String, seconds: Long?, uid: String?) {
        this.requestId = requestId
        if (seconds != null) {
            startCustomTimer(seconds)
        }
        start(
            "statusTask",
            startPollingCompletable(this.requestId),
            { _, statusEnum ->
                this.lastStatusReceived = statusEnum
                // An expired countdown wins over the status just received. For example,
                // COMPLETED-like or INPROGRESS results both finalise as TIMEOUT once the flag is
                // set.
                if (isTimerFinished.get()) {
                    stopCustomTimer()
                    this.lastStatusReceived = StatusEnum.TIMEOUT
                    callFinalization(status = StatusEnum.TIMEOUT, method = method, uid = uid ?: "")
                } else if (StatusEnum.INPROGRESS != this.lastStatusReceived) {
                    stopCustomTimer()
                    callFinalization(status = lastStatusReceived!!, method = method, uid = uid ?: "")
                }
            },
            OnError { view, error ->
                if (error is WSException && error.errorCode == "TECH_ERROR") {
                    xitiManager.sendPage("Operations::DSP2::Erreur_Incident")
                }
                // On any polling error, the countdown is cancelled before the generic popup is
                // shown.
                stopCustomTimer()
                view.hideProgressDialog()
                view.showGenericErrorPopup()
            }
        )
    }

    /**
     * Stopping first removes any earlier countdown. Because that stop calls timerEnded and sets
     * the flag to true, the reset to false must come afterwards.
     */
    private fun startCustomTimer(seconds: Long) {
        stopCustomTimer()
        isTimerFinished.set(false)
        runnable = Runnable {
            // Check if the timer should stop
            if (timeSpent >= TimeUnit.SECONDS.toSeconds(seconds)) {
                stopCustomTimer()
            } else {
                timeSpent++
                handler?.postDelayed(runnable ?: return@Runnable, TimeUnit.SECONDS.toMillis(1))
            }
        }
        // The handler is bound to the main looper, so the ticks run on the UI thread whatever
        // thread started the countdown.
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(
            /* r = */ runnable ?: return,
            /* delayMillis = */ TimeUnit.SECONDS.toMillis(1)
        )
    }

    /**
     * When the process is finished, the handler and the runnable are cleaned
     * and the timer is marked as finished.
     */
    private fun stopCustomTimer() {
        // With no countdown scheduled, the method returns early and leaves the finished flag
        // untouched.
        if (runnable == null || handler == null) {
            return
        }

        timeSpent = 0

        // Cancel the countdown handler
        handler?.removeCallbacks(runnable ?: return)
        runnable = null
        handler = null
        timerEnded()
    }

    /**
     * When the timer is finished, the timer status should be true.
     * The next polled status is then treated as TIMEOUT and sent to callFinalization().
     */
    override fun timerEnded() {
        this.isTimerFinished.set(true)
    }

    /**
     * Call the finalisation HTTP method, regarding the status enum
     * If it's a Paylib case, we skip the HTTP call and report the success directly
     */
    private fun callFinalization(status: StatusEnum, method: String, uid: String) {
        // For PAYLIB, the status argument is ignored and success is reported without a request.
        if (PAYLIB == method) {
            getView()?.onFinalizationSuccess()
        } else {
            // The finalisation request is retried once on any error before showWsError is called.
            start(
                "finalisationTask",
                wsRequestManager.strongAuthenticationRequest.postFinalisation(
                    operationId = method,
                    status = status.name,
                    uid = uid
                ).retry(1),
                { view, finalizationResponse ->
                    when (finalizationResponse.status) {
                        "VALID" -> view.onFinalizationSuccess()
                        "LOCKED" -> {
                            xitiManager.sendPage("Operations::DSP2::Erreur_Appareil_Confiance_Non_Reconnu")
                            view.showFinalizationError(StatusEnum.LOCKED)
                        }
                        "CANCELLED" -> view.showFinalizationError(StatusEnum.CANCELLED)
                        "INPROGRESS" -> startGetStatusPollingProcess(method = method, seconds = TimeUnit.MINUTES.toSeconds(5), uid = uid, requestId = this.requestId)
                        "BLOCKED" -> view.showFinalizationError(StatusEnum.BLOCKED)
                        "TIMEOUT" -> view.showFinalizationError(StatusEnum.TIMEOUT)
                        else -> view.showGenericErrorPopup()
                    }
                },
                OnError { view, error ->
                    view.showWsError(error, WSErrorMsgSource.DEFAULT_LCL)
                }
            )
        }
    }

    /**
     * The first status request is sent 2 seconds after subscription and then every 2 seconds after
     * that.
     */
    private fun startPollingCompletable(requestId: String?): Observable<StatusEnum> {
        return Observable.interval(2, TimeUnit.SECONDS)
            .flatMap {
                // A null requestId or response status, or a status name that StatusEnum does not
                // contain, throws inside the stream and becomes an error.
                wsRequestManager.strongAuthenticationRequest.getStatus(requestId!!)
                    .flatMapObservable { Observable.just(it) }
            }
            .flatMap { response ->
                Observable.just(StatusEnum.valueOf(response.status!!))
            }
            .retry(1)
            .takeUntil {
                // takeUntil emits the item that matches before completing, so the subscriber
                // always receives the final status.
                return@takeUntil StatusEnum.INPROGRESS != it || isTimerFinished.get()
            }
    }

    override fun validateAuthenticationFactor(
        transaction: Transaction?,
        password: String?,
        method: String,
        forceRetrieveexistingTransaction: Boolean,
        initResponse: InitResponse
    ) {
        // The transaction and password must be non-null here. The password is sent as bytes of a
        // PIN_SRP factor in NORMAL mode with empty extra options.
        start(
            "validateAuthenticationTask",
            cloudCardManager.validateAuthenticationFactor(
                service = cloudCardService,
                transaction = transaction!!,
                authenticationData = password!!.toByteArray(),
                authenticatorFactorType = IAuthenticatorFactor.TYPE.PIN_SRP,
                authenticationMode = ICcmidBasicTerminalService.AuthenticationMode.NORMAL,
                extraOptions = Bundle()
            ),
            OnError { view, error ->
                onValidateAuthenticationFactorError(view, error, password, transaction, method, forceRetrieveexistingTransaction, initResponse)
            },
            { view ->
                onValidateAuthenticationFactorSuccess(view, method, initResponse)
            }
        )
    }

    @VisibleForTesting
    open fun onValidateAuthenticationFactorSuccess(view: V, method: String, initResponse: InitResponse) {
        // Success always moves on to retrieving the existing transaction, which then starts
        // polling.
        retrieveExistingtransaction(view, initResponse, method)
    }

    @VisibleForTesting
    open fun onValidateAuthenticationFactorError(
        view: V,
        error: Throwable,
        password: String,
        transaction: Transaction,
        method: String,
        forceRetrieveExistingTransaction: Boolean,
        initResponse: InitResponse
    ) {
        // Si forceRetrieveExistingTransaction est vrai, on récupère la transaction existante et on poursuit avec le polling.
        if (forceRetrieveExistingTransaction) {
            retrieveExistingtransaction(view, initResponse, method)
        } else {
            view.hideProgressDialog()
            // Errors outside the cloud card SDK get the strong-auth error view, while SDK errors
            // depend on the remaining PIN attempts.
            if (error !is CcmidException) {
                view.showStrongAuthError(true)
            } else {
                val cmdError: CcmidException = error
                when (transaction.getAuthenticatorFactor(IAuthenticatorFactor.TYPE.PIN_SRP).remainingAuthenticationAttempts) {
                    // With no attempts left, the running task is cancelled and validation runs
                    // again with the force flag set. That second attempt's error then goes to
                    // retrieveExistingtransaction instead of this branch.
                    0 -> {
                        cancel("validateAuthenticationTask")
                        view.showProgressDialog()
                        validateAuthenticationFactor(
                            transaction = transaction,
                            password = password,
                            method = method,
                            forceRetrieveexistingTransaction = true,
                            initResponse = initResponse
                        )
                    }
                    else -> view.showCloudCardError(cmdError, CloudCardErrorDelegate.getOperationType(method), null)
                }
            }
        }
    }

    /**
     * Récupère la transaction existante via "retrieveExistingTransactionsSingle()" puis lance le polling du statut.
     */
    private fun retrieveExistingtransaction(view: V, initResponse: InitResponse, method: String) {
        // Without a request id there is nothing to retrieve or poll, so the generic popup is
        // shown.
        if (initResponse.requestId == null) {
            view.showGenericErrorPopup()
            return
        }
        start(
            "retrieveExistingTransactionTask",
            retrieveExistingTransactionsSingle(
                uid = initResponse.requestId ?: ""
            ),
            { _, transaction ->
                onRetrieveExistingTransactionSuccess(
                    transaction = transaction!!,
                    method = method,
                    initResponse = initResponse
                )
            },
            OnError { _, _ ->
                onRetrieveExistingTransactionError(method, initResponse)
            }
        )
    }

    private fun onRetrieveExistingTransactionSuccess(transaction: Transaction, method: String, initResponse: InitResponse?) {
        // A PAYLIB flow polls on the retrieved transaction's own id, while other flows use the
        // request id from the init response.
        val requestId = if (PAYLIB == method) transaction.id else initResponse?.requestId
        startGetStatusPollingProcess(
            requestId = requestId,
            method = method,
            seconds = TimeUnit.MINUTES.toSeconds(5),
            uid = initResponse?.uid
        )
    }

    /**
     * A failed retrieval still starts polling with the init response's request id and a 300-second
     * countdown.
     */
    private fun onRetrieveExistingTransactionError(method: String, initResponse: InitResponse) {
        startGetStatusPollingProcess(
            requestId = initResponse.requestId,
            method = method,
            seconds = TimeUnit.MINUTES.toSeconds(5),
            uid = initResponse.uid
        )
    }
}
