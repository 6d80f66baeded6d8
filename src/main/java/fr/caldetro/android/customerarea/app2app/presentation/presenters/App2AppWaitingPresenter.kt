/*
 * Drives the waiting screen of an app-to-app authentication. It asks the server for eligibility or
 * for a payment consent, then branches on the authentication type in the reply. For the SCAD type
 * with an active cloud card, it fetches the pending transaction, validates its PIN factor with the
 * stored password, fetches the transaction again and hands over to the polling delegate. Each
 * network step runs through the base presenter's start under a task tag. The calledFrom code
 * carried through retrieveExistingTransaction decides whether a fetched transaction is validated
 * or leads to polling.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters

import android.os.Bundle

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate
import fr.caldetro.android.customerarea.app2app.App2AppPollingDelegate
import fr.caldetro.android.customerarea.app2app.computeApp2AppLclBpiMetadata
import fr.caldetro.android.customerarea.app2app.handleAuthError
import fr.caldetro.android.customerarea.app2app.models.App2AppContext
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppWaitingContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.CloudCardErrorDelegate
import fr.caldetro.android.customerarea.cloudcard.isActive
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.AuthenticationCodeResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispConsentResponse
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import morpho.ccmid.android.sdk.service.ICcmidBasicTerminalService
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.TransactionType
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor

/**
 * idBel is used in the eligibility request and in the cloud card lookup, encryptedPwd is sent to
 * the eligibility web service, password is turned into bytes for PIN validation, and
 * app2AppContext is only passed on to polling.
 */
class App2AppWaitingPresenter(
    val idBel: String,
    val password: String,
    val encryptedPwd: String,
    val tppId: String?,
    val app2AppContext: App2AppContext,
) : BasePresenter<App2AppWaitingContract.View>(),
    App2AppWaitingContract.Presenter {

    /**
     * Field-injected by injectComponent, so it must not be read before that has run.
     */
    @Inject
    lateinit var app2AppCancelDelegate: App2AppCancelDelegate

    @Inject
    lateinit var app2AppPollingDelegate: App2AppPollingDelegate

    /**
     * Fills both lateinit delegates from the application component; reading either delegate
     * earlier throws UninitializedPropertyAccessException.
     */
    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    // region WS

    /**
     * Computes the LCL BPI metadata, then calls the eligibility ws.
     */
    override fun getEligibility(view: App2AppWaitingContract.View?) {
        // Success dispatches on the returned authentication type through confirmTransaction;
        // failure goes to the shared auth-error handler.
        start(
            TASK_ELIGIBILITY,
            getEligibilitySingle(encryptedPwd),
            ::onEligibilitySuccess,
            ::onEligibilityError
        )
    }

    /**
     * Calls the pisp consent ws.
     *
     * @param selectedIban The IBAN selected by the user
     * @param selectedAccountName The account name of the IBAN selected by the user
     */
    override fun getConsent(selectedIban: String, selectedAccountName: String) {
        // A successful consent either shows its result at once or falls into the same type
        // dispatch as eligibility; failures are shown as network errors.
        start(
            TASK_CONSENT,
            getConsentSingle(selectedIban, selectedAccountName),
            ::onGetConsentSuccess,
            ::onGetConsentError
        )
    }

    override fun cancelApp2App(
        redirectUri: String,
        tag: String?,
        byUser: Boolean,
    ) {
        // The dialog is shown before cancel is requested, and this presenter does not hide it on
        // this path.
        view?.showProgressDialog()
        // A null tag falls back to TASK_CANCEL_AISP.
        app2AppCancelDelegate.cancel(
            this,
            tag ?: TASK_CANCEL_AISP,
            redirectUri
        )
    }

    private fun getEligibilitySingle(encryptedPwd: String): Single<AuthenticationCodeResponse> {
        // Metadata built from idBel and tppId is computed first and then sent with the cloud card
        // UUID, so a metadata failure reaches onEligibilityError without the eligibility call
        // being made.
        return computeApp2AppLclBpiMetadata(
            idBel,
            tppId,
        )
            .flatMap { lclBpiMetadata ->
                wsRequestManager.getApp2AppRequest()
                    .eligibility(
                        idBel,
                        encryptedPwd,
                        cloudCardProvider.uuid,
                        lclBpiMetadata
                    )
            }
    }

    private fun onEligibilitySuccess(view: App2AppWaitingContract.View, response: AuthenticationCodeResponse) {
        // A null requestId or tppName becomes an empty string, while type and reason stay
        // nullable; a null type ends in the unknown-type branch.
        confirmTransaction(
            view = view,
            afType = response.type,
            requestId = response.requestId.orEmpty(),
            tppName = response.tppName.orEmpty(),
            afTypeReason = response.reason,
        )
    }

    /**
     * Shared dispatcher for eligibility and consent replies; only "OTP" and "SCAD" are handled,
     * and the match is case-sensitive.
     */
    private fun confirmTransaction(
        view: App2AppWaitingContract.View,
        afType: String?,
        requestId: String,
        tppName: String,
        afTypeReason: String?,
    ) {
        when (afType) {
            "OTP" -> {

                // An OTP reply never starts a transaction here: only USER_NOT_ENROLLED gets its
                // own screen, and every other reason, null included, gets the generic error with
                // an OK button.
                when ((afTypeReason)) {
                    "USER_NOT_ENROLLED" ->
                        view.showUserNotEnrolled()

                    else ->
                        view.showApp2AppError(
                            buttonLabel = getContext().getString(R.string.ok)
                        )
                }
            }

            "SCAD" -> {
                // With an active cloud card for this user, the transaction is validated on this
                // device; otherwise the user is asked to confirm on a trusted device, with tppName
                // shown.
                if (cloudCardProvider.getData(idBel).isActive()) {
                    retrieveExistingTransaction(
                        transactionId = requestId,
                        calledFrom = INIT_WS
                    )
                } else {
                    view.showConfirmOnTrustedDevice(tppName)
                }
            }

            else -> {
                // unknown type
                GlobalLogger.log(IllegalArgumentException("type \"$afType\" not supported"))
                // For example, a type of "PUSH" or null logs an IllegalArgumentException and shows
                // the default error.
                view.showApp2AppError()
            }
        }
    }

    private fun onEligibilityError(view: App2AppWaitingContract.View, throwable: Throwable) {
        // Uses the shared auth-error handler with the presenter's context, unlike the consent
        // path, which calls showNetworkError.
        view.handleAuthError(context, throwable)
    }

    private fun getConsentSingle(
        selectedIban: String,
        selectedAccountName: String,
    ) = wsRequestManager.getApp2AppRequest().pispConsent(
        selectedIban,
        selectedAccountName,
    )

    private fun onGetConsentSuccess(
        view: App2AppWaitingContract.View,
        response: PispConsentResponse,
    ) {
        // A non-null rsc skips the type dispatch; for example, rsc "X" with a null tppName shows
        // success with "X" and "".
        if (response.rsc != null) {
            view.showSuccess(response.rsc.orEmpty(), response.tppName.orEmpty())
        } else {
            confirmTransaction(
                view = view,
                afType = response.type,
                requestId = response.requestId.orEmpty(),
                tppName = response.tppName.orEmpty(),
                afTypeReason = response.reason,
            )
        }
    }

    private fun onGetConsentError(view: App2AppWaitingContract.View, throwable: Throwable) {
        view.showNetworkError(throwable)
    }

    /**
     * Reused for the first fetch (INIT_WS) and for the fetch after validation
     * (VALIDATE_SUCCESS_WS); calledFrom is captured in both callbacks, so the same task tag can
     * lead to different next steps.
     */
    private fun retrieveExistingTransaction(
        transactionId: String,
        calledFrom: Int,
    ) {
        // The success lambda ignores the view because both follow-up steps start their own tasks.
        start(
            RETRIEVE_EXISTING_TRANSACTION_TASK,
            retrieveExistingTransactionsSingle(
                transactionId
            ),
            { _, transaction ->
                onRetrieveExistingTransactionSuccess(
                    transaction,
                    transactionId,
                    calledFrom
                )
            },
            { view, error ->
                onRetrieveExistingTransactionError(
                    view,
                    error,
                    calledFrom
                )
            }
        )
    }

    /**
     * Without a server URL no SDK call is made and the Single fails with GeneralErrorException,
     * which the error handler shows as a network error.
     */
    private fun retrieveExistingTransactionsSingle(transactionId: String): Single<Transaction> =
        cloudCardProvider.serverUrl?.let {
            cloudCardManager.retrieveExistingTransaction(
                cloudCardService,
                transactionId,
                TransactionType.AUTHENTICATION,
                it
            )
        } ?: Single.error<Transaction>(GeneralErrorException())

    private fun onRetrieveExistingTransactionSuccess(
        transaction: Transaction,
        transactionId: String,
        calledFrom: Int,
    ) {
        // Any calledFrom other than the two constants is ignored, and nothing further happens.
        when (calledFrom) {
            INIT_WS -> validateAuthenticationFactor(
                transaction = transaction,
                forceRetrieveExistingTransaction = false,
                transactionId = transactionId
            )

            // Polling under TASK_POLLING_AUTHENTICATION starts only after validation succeeded and
            // the transaction was fetched again.
            VALIDATE_SUCCESS_WS -> app2AppPollingDelegate.startAuthValidationPolling(
                this,
                app2AppContext,
                TASK_POLLING_AUTHENTICATION
            )
        }
    }

    private fun onRetrieveExistingTransactionError(
        view: App2AppWaitingContract.View,
        error: Throwable,
        calledFrom: Int,
    ) {
        // Only calledFrom is logged; the original error goes to the view instead.
        GlobalLogger.log(RuntimeException("Retrieving existing transaction throws an error : calledFrom = $calledFrom"))
        view.hideProgressDialog()
        view.showNetworkError(error)
    }

    /**
     * forceRetrieveExistingTransaction changes the error path: when true, a failed validation
     * still goes on to the post-validation fetch and polling.
     */
    private fun validateAuthenticationFactor(
        transaction: Transaction,
        forceRetrieveExistingTransaction: Boolean,
        transactionId: String,
    ) {
        // In this Completable call the error lambda comes before the completion lambda, the
        // reverse of the Single calls above.
        start(
            TASK_VALIDATE_AUTHENTICATION,
            getValidateCompletable(transaction),
            { view, error ->
                onValidateAuthenticationFactorError(
                    view,
                    error,
                    transaction,
                    forceRetrieveExistingTransaction,
                    transactionId
                )
            },
            {
                onValidateAuthenticationFactorSuccess(transactionId)
            }
        )
    }

    private fun getValidateCompletable(transaction: Transaction): Completable {
        // The password is encoded with Kotlin's default UTF-8 and checked as a PIN_SRP factor in
        // NORMAL mode, with an empty Bundle of extras.
        return cloudCardManager.validateAuthenticationFactor(
            cloudCardService,
            transaction,
            password.toByteArray(),
            IAuthenticatorFactor.TYPE.PIN_SRP,
            ICcmidBasicTerminalService.AuthenticationMode.NORMAL,
            Bundle()
        )
    }

    private fun onValidateAuthenticationFactorError(
        view: App2AppWaitingContract.View,
        error: Throwable,
        transaction: Transaction,
        forceRetrieveExistingTransaction: Boolean,
        transactionId: String,
    ) {
        // Worked path: the first attempt fails with a CcmidException and zero attempts left, so a
        // retry runs with force set to true. If that retry fails too, it goes straight to
        // retrieveExistingTransaction with VALIDATE_SUCCESS_WS, and on to polling if that fetch
        // succeeds.
        if (forceRetrieveExistingTransaction) {
            retrieveExistingTransaction(transactionId, VALIDATE_SUCCESS_WS)
        } else {
            // Any failure that is not a CcmidException is reported as a LogoutErrorException
            // instead of the original throwable.
            if (error !is CcmidException) {
                view.showNetworkError(LogoutErrorException())
            } else {
                handleCcmidException(
                    view,
                    transaction,
                    transactionId,
                    error
                )
            }
        }
    }

    private fun handleCcmidException(
        view: App2AppWaitingContract.View,
        transaction: Transaction,
        transactionId: String,
        error: CcmidException,
    ) {
        // The dialog is hidden before either branch runs.
        view.hideProgressDialog()
        // The remaining attempts are read from the transaction fetched earlier, not from a new
        // fetch.
        if (transaction.getAuthenticatorFactor(IAuthenticatorFactor.TYPE.PIN_SRP)
                .remainingAuthenticationAttempts == 0
        ) {
            // Cancels the running validation task before the forced retry starts under the same
            // tag.
            cancel(TASK_VALIDATE_AUTHENTICATION)
            validateAuthenticationFactor(
                transaction = transaction,
                forceRetrieveExistingTransaction = true,
                transactionId = transactionId
            )
        } else {
            // With attempts left, for example 2, the SDK error is shown with the operation type
            // derived from an empty string and a null third argument.
            view.showCloudCardError(
                error,
                CloudCardErrorDelegate.getOperationType(""),
                null
            )
        }
    }

    private fun onValidateAuthenticationFactorSuccess(transactionId: String) {
        // Success leads to a second fetch, whose VALIDATE_SUCCESS_WS code starts polling.
        retrieveExistingTransaction(transactionId, VALIDATE_SUCCESS_WS)
    }

    // endregion

    companion object {
        /**
         * Tags passed to start and cancel; TASK_CANCEL_AISP is the fallback tag for the cancel
         * delegate.
         */
        private const val TASK_ELIGIBILITY = "ELIGIBILITY_TASK"
        private const val TASK_CONSENT = "CONSENT_TASK"
        private const val TASK_CANCEL_AISP = "CANCEL_AISP_TASK"

        private const val TASK_POLLING_AUTHENTICATION = "POLLING_AUTHENTICATION_TASK"
        private const val TASK_VALIDATE_AUTHENTICATION = "VALIDATE_AUTHENTICATION_TASK"
        private const val RETRIEVE_EXISTING_TRANSACTION_TASK = "RETRIEVE_EXISTING_TRANSACTION_TASK"

        /**
         * calledFrom codes for retrieveExistingTransaction: 1 leads to PIN validation and 2 leads
         * to polling.
         */
        const val INIT_WS = 1
        const val VALIDATE_SUCCESS_WS = 2
    }
}
