/*
 * Checks a PIN_SRP code against a transaction through the cloud-card manager, then reloads the
 * transaction to confirm that it finished. Errors are routed by the shouldLogout flag, the error
 * type and the remaining attempt count. A locked factor marks the user's stored keyring data as
 * suspended and offers unenrollment or logout. Background work runs under named task keys through
 * start, so a task can be cancelled by its name.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import android.os.Bundle
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.CloudCardErrorDelegate
import fr.caldetro.android.customerarea.cloudcard.getOperationData
import fr.caldetro.android.customerarea.cloudcard.isVad
import fr.caldetro.android.customerarea.cloudcard.setStatus
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor
import morpho.ccmid.android.sdk.service.ICcmidBasicTerminalService
import morpho.ccmid.sdk.model.KeyringStatus

public class ValidationPersonalCodePresenter :
    BasePendingOperationPresenter<ValidationPersonalCodeContract.View>(),
    ValidationPersonalCodeContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * The lambdas capture transaction, userId and shouldLogout, so the callbacks can route without
     * looking up any state.
     */
    override fun validateAuthenticationFactor(transaction: Transaction, password: String, shouldLogout: Boolean, userId: String) {
        start(
            VALIDATE_AUTHENTICATION_TASK,
            cloudCardManager.validateAuthenticationFactor(
                service = cloudCardService,
                transaction = transaction,
                authenticationData = password.toByteArray(),
                authenticatorFactorType = IAuthenticatorFactor.TYPE.PIN_SRP,
                authenticationMode = ICcmidBasicTerminalService.AuthenticationMode.NORMAL,
                extraOptions = Bundle(),
            ),
            OnError { view, error -> onValidateAuthenticationFactorError(view, error, transaction, userId, shouldLogout) },
            { view -> onValidateAuthenticationFactorSuccess(view, transaction, shouldLogout) },
        )
    }

    /**
     * With shouldLogout set, even a successful check ends in logout; otherwise the transaction is
     * fetched again by id and the answer lands in onRetrieveExistingTransactionSuccess or
     * onRetrieveExistingTransactionError.
     */
    fun onValidateAuthenticationFactorSuccess(view: ValidationPersonalCodeContract.View, transaction: Transaction, shouldLogout: Boolean) {
        if (shouldLogout) {
            view.showErrorAndLogout()
        } else {
            retrieveExistingTransaction(transaction.id)
        }
    }

    fun onValidateAuthenticationFactorError(
        view: ValidationPersonalCodeContract.View,
        error: Throwable,
        transaction: Transaction,
        userId: String,
        shouldLogout: Boolean,
    ) {
        // The branches are checked in order: shouldLogout false first, then a CcmidException while
        // shouldLogout is true, then every other error.
        when {
            !shouldLogout -> {
                view.hideProgressDialog()
                // The count is read from the transaction object passed in. For example, 2 attempts
                // left gives a retryable error with no listener, and 0 leads to the lock path. A
                // negative count matches neither test and falls through to the network error.
                if (
                    error is CcmidException &&
                    transaction.getAuthenticatorFactor(IAuthenticatorFactor.TYPE.PIN_SRP).remainingAuthenticationAttempts > 0
                ) {
                    view.showCloudCardError(error, CloudCardErrorDelegate.getOperationType("CNX"), null)
                } else if (
                    error is CcmidException &&
                    transaction.getAuthenticatorFactor(IAuthenticatorFactor.TYPE.PIN_SRP).remainingAuthenticationAttempts == 0
                ) {
                    // Cancels the validation task before handling the lock.
                    cancel(VALIDATE_AUTHENTICATION_TASK)
                    onAuthenticationFactorLocked(view, error, userId)
                } else {
                    view.showNetworkError(error)
                }
            }

            error is CcmidException -> {
                view.hideProgressDialog()

                // VAD transactions lead to unenrollment after the error; all others lead to
                // logout.
                if (transaction.isVad()) {
                    view.showCloudCardError(
                        error,
                        CloudCardErrorDelegate.getOperationType("CNX"),
                        Runnable { unEnroll() },
                    )
                } else {
                    view.showCloudCardError(
                        error,
                        CloudCardErrorDelegate.getOperationType("CNX"),
                        Runnable { view.logout() },
                    )
                }
            }

            else -> {
                view.hideProgressDialog()
                view.showErrorAndLogout()
            }
        }
    }

    fun onAuthenticationFactorLocked(view: ValidationPersonalCodeContract.View, error: CcmidException, userId: String) {
        // Rewrites this user's stored data with status SUSPENDED; if no data is stored, null is
        // passed to setData.
        cloudCardProvider.setData(
            userId,
            cloudCardProvider.getData(userId)?.apply { setStatus(KeyringStatus.SUSPENDED) },
        )
        view.showCloudCardError(
            error,
            CloudCardErrorDelegate.getOperationType("CNX"),
            Runnable {
                // Connected sessions are unenrolled; otherwise the user is simply logged out.
                if (userSession.isConnected) {
                    unEnroll()
                } else {
                    view.logout()
                }
            },
        )
    }

    fun unEnroll() {
        view?.showProgressDialog()
        // The request is retried once on failure and reduced to completion, and both success and
        // failure end in logout.
        start(
            UN_ENROLL_TASK,
            wsRequestManager.getEnrollmentRequestApollo().unEnroll(
                "mob_mpin_blocked",
                cloudCardProvider.uuid,
            ).retry(1).ignoreElement(),
            OnError { view, _ -> view.logout() },
            { view -> view.logout() },
        )
    }

    override fun onRetrievePendingTransactionsSuccess(view: ValidationPersonalCodeContract.View, transactions: List<Transaction>) {
        view.showPendingTransactions(transactions)
    }

    override fun onRetrievePendingTransactionsError(view: ValidationPersonalCodeContract.View, throwable: Throwable) {
        view.showSettings()
    }

    override fun onRetrieveExistingTransactionSuccess(view: ValidationPersonalCodeContract.View, transaction: Transaction) {
        view.hideProgressDialog()

        // Only FINISHED counts as success; any other status shows a generic network error.
        if (transaction.status == Transaction.Status.FINISHED) {
            val operationType = transaction.getOperationData()?.dataUsage?.operation
            // A null or empty operation, VIREMENT or PAYLIB clears the synthesis caches, and any
            // other value leaves them untouched.
            if (operationType.isNullOrEmpty() || operationType == "VIREMENT" || operationType == "PAYLIB") {
                clearCustomerSynthesis()
            }
            view.showSuccess(operationType)
        } else {
            view.showNetworkError(Throwable())
        }
    }

    fun clearCustomerSynthesis() {
        cachesProvider.sessionCache.aggregationCache.clearSynthesisCache()
        cachesProvider.sessionCache.cardsSynthesisCache.clearCache()
    }

    /**
     * Shows a blank Throwable instead of the received error.
     */
    override fun onRetrieveExistingTransactionError(view: ValidationPersonalCodeContract.View, error: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(Throwable())
    }

    /**
     * These names are the keys that start and cancel use to find a running task.
     */
    companion object Companion {
        private const val VALIDATE_AUTHENTICATION_TASK: String = "validateAuthenticationTask"
        private const val UN_ENROLL_TASK: String = "unEnrollTask"
    }
}
