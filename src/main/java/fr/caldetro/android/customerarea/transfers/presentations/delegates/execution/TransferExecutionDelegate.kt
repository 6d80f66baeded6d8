/*
 * Executes a pending transfer once the user enters a password, either as a scheduled transfer or
 * as a simple-authentication transfer. Each public entry point shows a progress dialog and builds
 * a Single. That Single first generates transaction metadata and then sends the matching GraphQL
 * mutation with the contract number, the presenter's temporary transfer info and the password. The
 * Single is handed to presenter.launch under its own task key. Each flow has its own success
 * callback, while both share one error handler that sorts server error codes into wrong-password,
 * blocked-credential logout or generic network errors.
 */
package fr.caldetro.android.customerarea.transfers.presentations.delegates.execution

import android.util.Pair
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.getCode
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException
import fr.caldetro.android.customerarea.core.network.requests.graphqltransfer.GraphqlTransferRequest
import fr.caldetro.android.customerarea.core.network.requests.transfer.ExecuteScheduledTransferMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.ExecuteTransferSimpleAuthenticationMutation
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferExecutionContract
import io.reactivex.Single

class TransferExecutionDelegate(
    private val presenter: TransferExecutionContract.Presenter,
    private val getView: () -> TransferExecutionContract.View?
) {

    companion object {
        /**
         * Task keys passed to presenter.launch, one for each flow.
         */
        private const val TASK_EXECUTE_SCHEDULED_TRANSFER = "TASK_EXECUTE_SCHEDULED_TRANSFER"
        private const val TASK_EXECUTE_SIMPLE_TRANSFER = "TASK_EXECUTE_SIMPLE_TRANSFER"
        /**
         * Compared against the code of an ApolloResponseException's error to pick the error branch
         * in onNetworkError.
         */
        private const val BAD_CREDENTIALS_ERROR_CODE = "BAD_CREDENTIALS"
        private const val CREDENTIAL_BLOCKED_ERROR_CODE = "CREDENTIAL_BLOCKED"
    }

    /**
     * Getter, so the request object is fetched again from the presenter on every access instead of
     * being held.
     */
    private val transferRequest: GraphqlTransferRequest
        get() = presenter.getWsRequestManager().getGraphqlTransferRequestApollo()

    /**
     * Becomes an empty string when there is no current profile or no contract number.
     */
    private val contractId: String
        get() = presenter.getUserSession().currentProfile?.contractNumber.orEmpty()

    // region ExecuteScheduledTransfer
    fun executeScheduledTransfer(password: String) {
        getView()?.showProgressDialog()
        presenter.launch(
            TASK_EXECUTE_SCHEDULED_TRANSFER,
            executeScheduledTransferSingle(password),
            this::onExecuteScheduledTransferSuccess,
            this::onNetworkError
        )
    }

    private fun executeScheduledTransferSingle(password: String): Single<ExecuteScheduledTransferMutation.Data> {
        // The mutation is only built after metadata generation emits, so a metadata failure fails
        // the whole Single before anything is sent; only the pair's second element goes to the
        // request.
        return getTalratiaMetadataSingle().flatMap { talratiaMetadata ->
            transferRequest.executeScheduledTransfer(contractId, presenter.tempTransferInfo, password, talratiaMetadata.second)
        }
    }

    private fun onExecuteScheduledTransferSuccess(view: TransferExecutionContract.View, result: ExecuteScheduledTransferMutation.Data) {
        view.hideProgressDialog()
        // The scheduled flow reports no first value and the next transfer date, which is null when
        // the response has no executeScheduledTransfer.
        view.onCheckOK(null, result.executeScheduledTransfer?.nextTransferDate)
    }
    // endregion

    // region ExecuteTransferSimpleAuth
    fun executeTransferSimpleAuth(password: String) {
        getView()?.showProgressDialog()
        presenter.launch(
            TASK_EXECUTE_SIMPLE_TRANSFER,
            executeTransferSimpleAuthSingle(password),
            this::onExecuteTransferSimpleAuthSuccess,
            this::onNetworkError
        )
    }

    private fun executeTransferSimpleAuthSingle(password: String): Single<ExecuteTransferSimpleAuthenticationMutation.Data> {
        return getTalratiaMetadataSingle().flatMap { talratiaMetadata ->
            transferRequest.executeTransferSimpleAuthentication(contractId, presenter.tempTransferInfo, password, talratiaMetadata.second)
        }
    }

    private fun onExecuteTransferSimpleAuthSuccess(view: TransferExecutionContract.View, result: ExecuteTransferSimpleAuthenticationMutation.Data) {
        view.hideProgressDialog()
        // Unlike the scheduled flow, this passes the mutation result as text and no date.
        view.onCheckOK(result.executeTransferSimpleAuthentication.toString(), null)
    }
    // endregion

    private fun onNetworkError(view: TransferExecutionContract.View, error: Throwable) {
        view.hideProgressDialog()

        // The wrong-password check runs first, so a BAD_CREDENTIALS code goes to onIncorrectCode
        // and never to showNetworkError.
        if (isTransferPasswordError(error)) {
            view.onIncorrectCode(error)
        } else {
            // logout from app if credential is blocked
            val displayedError = if (isCredentialBlockedError(error)) LogoutErrorException() else error
            view.showNetworkError(displayedError)
        }
    }

    private fun getTalratiaMetadataSingle(): Single<Pair<String, String>> {
        // Metadata is generated in the TRANSACTION context using the presenter's caches provider.
        return TalratiaSessionManager.generateMetadataSingle(TalratiaContext.TRANSACTION, presenter.getCachesProvider())
    }

    private fun isTransferPasswordError(error: Throwable): Boolean {
        // A non-Apollo error or a missing error gives null, which never equals the code, so the
        // result is false.
        return (error as? ApolloResponseException)?.error?.let { it.getCode() } == BAD_CREDENTIALS_ERROR_CODE
    }

    private fun isCredentialBlockedError(error: Throwable): Boolean {
        return (error as? ApolloResponseException)?.error?.let { it.getCode() } == CREDENTIAL_BLOCKED_ERROR_CODE
    }
}
