/*
 * Runs a strong-authentication flow for one operation. It asks the server whether the operation is
 * eligible for MFA and by which method. For OTP it offers the returned contacts; for SCAD it
 * starts an MFA request, then looks up the transaction in the cloud card SDK, validates a PIN
 * factor, polls the status and finalizes the operation. Each step runs as a named task through
 * start, and that task's success and error callbacks launch the next step. Steps share
 * initMfaReferenceId, lastStatusReceived and a main-thread timer whose end flag cuts polling
 * short. The companion constants record which step asked for a transaction lookup, and that choice
 * decides what follows.
 */
package fr.caldetro.android.customerarea.strongauth.presentations.presenters

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.cloudcard.CloudCardErrorDelegate
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter
import fr.caldetro.android.customerarea.cloudcard.currentData
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitMfaMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.BaseStrongAuthContract
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import morpho.ccmid.android.sdk.service.ICcmidBasicTerminalService
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.TransactionType
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor
import morpho.ccmid.sdk.model.KeyringStatus

/**
 * Generic over the view contract so that subclasses get the whole flow; the open hooks let them
 * change how eligibility and validation results are handled.
 */
abstract class BaseStrongAuthPresenter<V : BaseStrongAuthContract.BaseStrongAuthView> : CloudCardPresenter<V>(),
    BaseStrongAuthContract.Presenter {
    /**
     * Handler and runnable together make up the running timer; stopCustomTimer acts only when both
     * are set.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Set from the initMfa response and kept for callers; nothing here reads it back.
     */
    var initMfaReferenceId: String? = null
    /**
     * Whole seconds elapsed on the current timer, reset to zero whenever the timer stops.
     */
    private var timeSpent = 0
    /**
     * Atomic because the polling stream reads it, and Observable.interval ticks on an RxJava
     * computation thread by default, while the timer writes it on the main thread.
     */
    private val isTimerFinished = AtomicBoolean(false)
    /**
     * Status from the latest polling tick, overwritten to TIMEOUT when the timer has run out.
     */
    private var lastStatusReceived: StatusEnum? = null

    /**
     * The enum's server value goes to the request, and the enum itself is kept for the later
     * steps.
     */
    override fun isEligibleMfa(operationType: OperationType, operationInformation: String) {
        start(
            "IS_ELIGIBLE_MFA_TASK",
            getIsEligibleMfaSingle(operationType.value),
            { view, data -> isEligibleMfaOnSuccess(view, data, operationType, operationInformation) },
            { view, throwable -> isEligibleMfaOnError(view, throwable) }
        )
    }

    /**
     * The profile's internal id and strong-auth data are passed as they are, even when no profile
     * is set and both are null.
     */
    fun getIsEligibleMfaSingle(operationType: String): Single<IsEligibleMFAQuery.Data> = wsRequestManager
        .strongAuthRequestApollo.isEligibleMFA(
            operationType,
            userSession.currentProfile?.idInterneUI,
            userSession.currentProfile?.strongAuthData
        )
        // Retried once, only when the parameters were reported missing or invalid
        .retry(1) { error ->
            val errorCode = ApolloResponseException.getRawErrorCode(error)
            errorCode == "FCT_PARAMETERS_MISSING" || errorCode == "FCT_PARAMETERS_INVALID"
        }

    open fun isEligibleMfaOnSuccess(
        view: V,
        data: IsEligibleMFAQuery.Data,
        operationType: OperationType,
        operationInformation: String
    ) {
        // The method is matched as a raw string against the AuthType values; null or any other
        // string, for example "SMS", falls through to a network error with an empty Throwable.
        if (data.isEligibleMfaOperation?.authenticationType == AuthType.OTP.value) {
            handleOtpResponse(data, view, operationInformation, operationType)
        } else if (data.isEligibleMfaOperation?.authenticationType == AuthType.SCAD.value) {
            handleScadResponse(data, view, operationType, operationInformation)
        } else {
            view.showNetworkError(Throwable())
        }
    }

    fun handleScadResponse(
        data: IsEligibleMFAQuery.Data,
        view: V,
        operationType: OperationType,
        operationInformation: String
    ) {
        // SCAD needs a device to approve on; when it has one, initMfa is called with no contact
        // index, and the device name goes along to the waiting screen.
        if (data.isEligibleMfaOperation?.device == null) {
            view.showStrongAuthError(false, null)
        } else {
            initMfa(
                operationType,
                data.isEligibleMfaOperation!!.authenticationType,
                null,
                operationInformation,
                data.isEligibleMfaOperation!!.device?.name
            )
        }
    }

    fun handleOtpResponse(
        data: IsEligibleMFAQuery.Data,
        view: V,
        operationInformation: String,
        operationType: OperationType
    ) {
        // Covers both a null and an empty contact list, since there is no number to send an OTP
        // to.
        if (data.isEligibleMfaOperation?.contacts.isNullOrEmpty()) {
            view.showStrongAuthError(false, null)
        } else {
            view.showPhoneNumberSelection(data, operationInformation, operationType)
        }
    }

    fun isEligibleMfaOnError(view: V, throwable: Throwable) {
        view.hideProgressDialog()
        // The blocked-PIN code is only logged for analytics here; the view still decides how to
        // present the error.
        if (ApolloResponseException.getRawErrorCode(throwable) == "FACTOR_MPIN_BLOCKED") {
            xitiManager.sendPage("Operations::DSP2::Erreur_Appareil_Confiance_Non_Reconnu")
        }
        view.showSpecificError(throwable)
    }

    /**
     * The device name is not sent to the server; it only rides along to initMfaOnSuccess.
     */
    fun initMfa(operationType: OperationType, method: String, index: String?, operationInformation: String, deviceName: String?) {
        start(
            "INIT_MFA_TASK",
            getInitMfaSingle(operationType, method, index, operationInformation),
            { view, data -> initMfaOnSuccess(view, data, operationType, deviceName) },
            { view, throwable -> initMfaOnError(view, throwable) }
        )
    }

    fun getInitMfaSingle(operationType: OperationType, method: String, index: String?, operationInformation: String): Single<InitMfaMutation.Data> = wsRequestManager.strongAuthRequestApollo
        .initMfa(method, index, operationInformation, operationType.value)

    /**
     * Two outcomes are possible. With an active keyring the transaction is fetched from the SDK
     * straight away so the PIN can be asked here. Otherwise a waiting screen is shown and the app
     * does not validate the factor itself.
     */
    fun initMfaOnSuccess(view: V, data: InitMfaMutation.Data, operationType: OperationType, deviceName: String?) {
        // Stored before the branch, so it is set even when initMfaOperation is null, in which case
        // it becomes null and neither branch does anything.
        initMfaReferenceId = data.initMfaOperation?.referenceId
        if (currentData()?.keyringStatus == KeyringStatus.ACTIVE.name) {
            data.initMfaOperation?.let { retrieveExistingTransaction(InitResponse(it.referenceId, it.requestId), INIT_WS, operationType) }
        } else {
            data.initMfaOperation?.let {
                // A missing requestId is shown as an empty string rather than stopping the screen.
                view.displayWaitingScreen(
                    it.requestId ?: "",
                    it.referenceId,
                    null,
                    operationType,
                    deviceName
                )
            }
        }
    }

    fun initMfaOnError(view: V, throwable: Throwable) {
        // Only these four codes log an analytics page; any other code, or none, goes straight to
        // the error display.
        when (ApolloResponseException.getRawErrorCode(throwable)) {
            "SCAD_UNAVAILABLE" -> xitiManager.sendPage("Operations::DSP2::Erreur_Service_Indisponible")
            "TECH_ERROR_OTP" -> xitiManager.sendPage("Operations::DSP2::Erreur_Incident")
            "TECH_ERROR_SCAD" -> xitiManager.sendPage("Operations::DSP2::Erreur_Incident")
            "SCAD_IN_MAINTENANCE" -> xitiManager.sendPage("Operations::DSP2::Erreur_Service_Indisponible")
        }

        view.showSpecificError(throwable)
    }

    /**
     * A null requestId is replaced by an empty string, so the SDK lookup still runs and reports
     * its own error.
     */
    override fun retrieveExistingTransaction(initResponse: InitResponse, calledFrom: Int, operationType: OperationType) {
        start(
            "RETRIEVE_EXISTING_TRANSACTION_TASK",
            retrieveExistingTransactionsSingle(initResponse.requestId ?: ""),
            { view, transac -> onRetrieveExistingTransactionSuccess(view, transac, initResponse, operationType, calledFrom) },
            { view, error -> onRetrieveExistingTransactionError(view, error, initResponse, operationType, calledFrom) }
        )
    }

    /**
     * Without a server URL no SDK call is made, and the step fails with GeneralErrorException.
     */
    private fun retrieveExistingTransactionsSingle(referenceId: String) = cloudCardProvider.serverUrl?.let {
        cloudCardManager.retrieveExistingTransaction(
            cloudCardService,
            referenceId,
            TransactionType.AUTHENTICATION,
            it
        )
    } ?: Single.error(GeneralErrorException())

    fun onRetrieveExistingTransactionSuccess(view: V, transaction: Transaction, initResponse: InitResponse, operationType: OperationType, calledFrom: Int) {
        // INIT_WS asks the user for the personal code, and VALIDATE_SUCCESS_WS starts polling with
        // a 5-minute cap, that is 300 seconds. Any other value does nothing.
        when (calledFrom) {
            INIT_WS -> {
                view.hideProgressDialog()
                view.displayPersonalCode(transaction, initResponse)
            }
            VALIDATE_SUCCESS_WS -> startGetStatusPollingProcess(TimeUnit.MINUTES.toSeconds(5), initResponse, operationType)
        }
    }

    fun onRetrieveExistingTransactionError(view: V, error: Throwable, initResponse: InitResponse, operationType: OperationType, calledFrom: Int) {
        // A failed lookup after validation is not shown; polling starts anyway, so the server
        // status decides the result.
        if (calledFrom == INIT_WS) {
            view.hideProgressDialog()
            view.showNetworkError(error)
        } else {
            startGetStatusPollingProcess(TimeUnit.MINUTES.toSeconds(5), initResponse, operationType)
        }
    }

    /**
     * The call is retried once, and the user is logged out whether it succeeds or fails.
     */
    override fun unEnroll(reason: String) {
        start(
            "UN_ENROLL_TASK",
            wsRequestManager
                .enrollmentRequestApollo
                .unEnroll(reason, cloudCardProvider.uuid)
                .retry(1).ignoreElement(),
            { view, _ -> view.logout() },
            { view -> view.logout() }
        )
    }

    /**
     * For this Completable task the callback handed the error comes first and the completion
     * callback second.
     */
    override fun validateAuthenticationFactor(transaction: Transaction, password: String, forceRetrieveExistingTransaction: Boolean, initResponse: InitResponse, operationType: OperationType) {
        start(
            "VALIDATE_AUTHENTICATION_TASK",
            getValidateCompletable(transaction, password),
            { view, error ->
                onValidateAuthenticationFactorError(view, error, password, transaction, forceRetrieveExistingTransaction, initResponse, operationType)
            },
            { view -> onValidateAuthenticationFactorSuccess(view, initResponse, operationType) }
        )
    }

    /**
     * The PIN goes to the SDK as UTF-8 bytes, the Kotlin default for toByteArray, with an empty
     * options Bundle.
     */
    fun getValidateCompletable(transaction: Transaction, password: String): Completable = cloudCardManager.validateAuthenticationFactor(
        cloudCardService,
        transaction,
        password.toByteArray(),
        IAuthenticatorFactor.TYPE.PIN_SRP,
        ICcmidBasicTerminalService.AuthenticationMode.NORMAL,
        Bundle()
    )

    @VisibleForTesting
    open fun onValidateAuthenticationFactorSuccess(view: V, initResponse: InitResponse, operationType: OperationType) {
        retrieveExistingTransaction(initResponse, VALIDATE_SUCCESS_WS, operationType)
    }

    @VisibleForTesting
    open fun onValidateAuthenticationFactorError(
        view: V,
        error: Throwable,
        password: String,
        transaction: Transaction,
        forceRetrieveExistingTransaction: Boolean,
        initResponse: InitResponse,
        operationType: OperationType
    ) {
        // On a forced run any failure is treated like a success, and the flow moves on to the
        // lookup and polling.
        if (forceRetrieveExistingTransaction) {
            retrieveExistingTransaction(initResponse, VALIDATE_SUCCESS_WS, operationType)
        } else if (error is CcmidException) {
            handleCcmidException(view, transaction, password, initResponse, operationType, error)
        } else {
            view.showSpecificError(LogoutErrorException())
        }
    }

    fun handleCcmidException(view: V, transaction: Transaction, password: String, initResponse: InitResponse, operationType: OperationType, error: CcmidException) {
        view.hideProgressDialog()

        // Read after the failed attempt, so it reflects the count the SDK updated on the
        // transaction.
        val remainingAttempts = transaction.getAuthenticatorFactor(IAuthenticatorFactor.TYPE.PIN_SRP).remainingAuthenticationAttempts

        // No attempt left: validate again while forcing the transaction lookup
        if (remainingAttempts == 0) {
            // The running validation task is cancelled before the same task name is launched
            // again.
            cancel("VALIDATE_AUTHENTICATION_TASK")
            view.showProgressDialog()
            validateAuthenticationFactor(transaction, password, true, initResponse, operationType)
        } else {
            // The operation's server value is mapped to the SDK error delegate's operation type so
            // the error message fits the operation.
            view.showCloudCardError(error, CloudCardErrorDelegate.getOperationType(operationType.value), null)
        }
    }

    /**
     * A null limit starts no timer, so only a status change ends polling.
     */
    override fun startGetStatusPollingProcess(timerMaxTimeInSeconds: Long?, initResponse: InitResponse, operationType: OperationType) {
        // Starting a timer first stops any earlier one and clears the end flag.
        timerMaxTimeInSeconds?.let { startCustomTimer(it) }
        start(
            "STATUS_TASK",
            startPollingCompletable(initResponse.requestId),
            { view, statusReceived ->
                lastStatusReceived = statusReceived
                // Checks run in this order: the timer first, then VALID, then any other final
                // status. INPROGRESS with time left does nothing, and the stream ticks again two
                // seconds later.
                when {
                    // Once time is up, even a VALID status arriving on that same tick is reported
                    // as TIMEOUT.
                    isTimerFinished.get() -> {
                        stopCustomTimer()
                        lastStatusReceived = StatusEnum.TIMEOUT
                        finalizeOnNext(view, StatusEnum.TIMEOUT)
                    }
                    lastStatusReceived === StatusEnum.VALID -> {
                        stopCustomTimer()
                        // Only VALID goes on to server finalization; a missing uid is sent as an
                        // empty string.
                        lastStatusReceived?.let { callFinalization(it, initResponse.uid ?: "", operationType) }
                    }
                    lastStatusReceived !== StatusEnum.INPROGRESS -> {
                        stopCustomTimer()
                        // BLOCKED, CANCELLED, LOCKED and any other final status skip finalization
                        // and go straight to the view.
                        lastStatusReceived?.let { finalizeOnNext(view, it) }
                    }
                }
            },
            { view, error ->
                if (error is WSException && (error as WSException?)?.errorCode == "TECH_ERROR") {
                    xitiManager.sendPage("Operations::DSP2::Erreur_Incident")
                }
                stopCustomTimer()
                view.hideProgressDialog()
                view.showNetworkError(Throwable())
            }
        )
    }

    /**
     * The status is passed through so both outcomes can report it to the view.
     */
    fun callFinalization(lastStatusReceived: StatusEnum, uid: String, operationType: OperationType) {
        start(
            "FINALIZATION_TASK",
            getFinalizeSingle(uid, operationType),
            { view, finalizeMfaAndExecuteOperationData -> finalizeOnNext(view, lastStatusReceived, finalizeMfaAndExecuteOperationData) },
            { view, error -> finalizeOnError(view, error, lastStatusReceived) }
        )
    }

    /**
     * Only the second element of the Talratia metadata pair is sent with the finalization.
     */
    fun getFinalizeSingle(uid: String, operationType: OperationType): Single<FinalizeMfaAndExecuteOperationMutation.Data> = getTalratiaMetadataSingle(operationType).flatMap { talratiaMetadata ->
        wsRequestManager.strongAuthRequestApollo.finalizeMfaAndExecuteOperation(uid, talratiaMetadata.second, operationType.value)
    }

    /**
     * data is null when this is called from polling rather than from finalization, so
     * onFinalizationSuccess can receive null.
     */
    fun finalizeOnNext(view: V, lastStatusReceived: StatusEnum, data: FinalizeMfaAndExecuteOperationMutation.Data? = null) {
        when (lastStatusReceived) {
            StatusEnum.VALID -> view.onFinalizationSuccess(data)
            // These statuses show a finalization error carrying the status; any status not listed,
            // INPROGRESS for one, shows a network error with no cause.
            StatusEnum.BLOCKED, StatusEnum.TIMEOUT, StatusEnum.CANCELLED -> view.showFinalizationError(lastStatusReceived)
            StatusEnum.LOCKED -> {
                xitiManager.sendPage("Operations::DSP2::Erreur_Appareil_Confiance_Non_Reconnu")
                view.showFinalizationError(lastStatusReceived)
            }
            else -> view.showNetworkError(null)
        }
    }

    /**
     * The error is shown together with the last status, which is VALID when it comes from
     * callFinalization.
     */
    fun finalizeOnError(view: V, throwable: Throwable, lastStatusReceived: StatusEnum) {
        view.showFinalizationError(lastStatusReceived, throwable)
    }

    // Polls the status every 2 seconds until it leaves INPROGRESS or the timer has ended
    fun startPollingCompletable(requestId: String?): Observable<StatusEnum> = Observable
        .interval(2, TimeUnit.SECONDS)
        .flatMap { wsRequestManager.strongAuthenticationRequest.getStatus(requestId!!).flatMapObservable { Observable.just(it) } }
        .flatMap { statusReceived -> Observable.just(StatusEnum.valueOf(statusReceived.status!!)) }
        .retry(1)
        .takeUntil { StatusEnum.INPROGRESS != it || isTimerFinished.get() }

    // Counts elapsed seconds on the main thread and stops once the limit is reached
    fun startCustomTimer(timerMaxTimeInSeconds: Long) {
        // Stopping first drops any earlier timer. It also sets the end flag through timerEnded,
        // which is why the flag is cleared just after.
        stopCustomTimer()
        isTimerFinished.set(false)
        runnable = Runnable {
            // toSeconds on SECONDS returns the value unchanged. With a limit of 300, the runnable
            // reschedules itself 300 times, one second apart, and on the next run it stops the
            // timer and raises the end flag.
            if (timeSpent.toLong() >= TimeUnit.SECONDS.toSeconds(timerMaxTimeInSeconds)) {
                stopCustomTimer()
            } else {
                timeSpent++
                runnable?.let { handler?.postDelayed(it, TimeUnit.SECONDS.toMillis(1)) }
            }
        }
        // Ticks run on the main looper, so timeSpent and the handler fields are touched only from
        // that thread by the timer itself.
        handler = Handler(Looper.getMainLooper())
        runnable?.let { handler!!.postDelayed(it, TimeUnit.SECONDS.toMillis(1)) }
    }

    fun stopCustomTimer() {
        // Does nothing unless a timer is running. So timerEnded, and with it the end flag, is only
        // triggered when a running timer is stopped.
        runnable?.let {
            handler?.let { handler ->
                timeSpent = 0
                handler.removeCallbacks(it)
                runnable = null
                this.handler = null
                timerEnded()
            }
        }
    }

    /**
     * Raising the flag is how a stopped timer reaches the polling stream: its takeUntil and the
     * status handler both read it.
     */
    override fun timerEnded() {
        isTimerFinished.set(true)
    }

    /**
     * Operations without a context, such as CHECK, VIRTUAL_CARD or UNKNOWN, fall back to the LOGIN
     * context. Only the second element of the pair is used by finalization.
     */
    fun getTalratiaMetadataSingle(operationType: OperationType): Single<Pair<String, String>> =
        TalratiaSessionManager.generateMetadataSingle(operationType.talratiaContext ?: TalratiaContext.LOGIN, cachesProvider)

    /**
     * value is the string sent to the server, which can differ from the constant's name:
     * MODIF_COUNTRIES_CEILING sends "MODIF_PAYS_PLAFOND".
     */
    enum class OperationType(val value: String, val talratiaContext: TalratiaContext?) {
        CONNECTION("CONNECTION", TalratiaContext.LOGIN),
        ADD_IBAN("ADD_IBAN", TalratiaContext.ADD_PAYEE),
        TRANSFER("TRANSFER", TalratiaContext.TRANSACTION),
        MODIF_COUNTRIES_CEILING("MODIF_PAYS_PLAFOND", TalratiaContext.MODIFY_OPTION),
        PAYLIB("PAYLIB", TalratiaContext.TRANSACTION),
        CHECK("CHECK", null),
        INTERNATIONAL_TRANSFER("INTERNATIONAL_TRANSFER", TalratiaContext.TRANSACTION),
        VIRTUAL_CARD("VIRTUAL_CARD", null),
        OPERATIONS_90D("OPERATIONS_BEYOND_90DAYS", TalratiaContext.RETRIEVE_TRANSACTIONS),
        UNKNOWN("UNKNOWN", null);
    }

    /**
     * These values are compared with the authenticationType string returned by the eligibility
     * query.
     */
    enum class AuthType(val value: String) {
        SCAD("SCAD"),
        OTP("OTP")
    }

    /**
     * Distinct values so that the lookup callbacks can tell which step started them.
     */
    companion object {
        // Origins of a transaction lookup: after initMfa, or after a validated authentication factor
        const val INIT_WS = 1
        const val VALIDATE_SUCCESS_WS = 2
    }
}
