/*
 * The owning presenter supplies launch and the request manager. getView is called at each use, so
 * the progress dialog goes to whatever view is attached at that moment. Success writes the
 * returned status onto the same TempTransferInfo instance the caller passed in, before the
 * confirmation is shown.
 */
package fr.caldetro.android.customerarea.transfers.presentations.delegates.execution

import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.paylib.ExecutePaylibTransferMutation
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.transfers.presentations.contracts.PaylibTransferExecutionContract

import io.reactivex.Single

/**
 * Executes a paylib transfer once its strong authentication is validated (with the OTP when the
 * validation was made by SMS), then lets the screen show the confirmation. The paylib status
 * ("pending" while the beneficiary is not enrolled) is kept on the transfer for it.
 */
class PaylibTransferExecutionDelegate(
    private val presenter: PaylibTransferExecutionContract.Presenter,
    private val getView: () -> PaylibTransferExecutionContract.View?,
    private val cachesProvider: CachesProvider
) {

    fun executePaylibTransfer(info: TempTransferInfo, codeOTP: String?) {
        // Shown before the task starts; the success and error callbacks both hide it.
        getView()?.showProgressDialog()
        presenter.launch(
            TASK_EXECUTE_PAYLIB_TRANSFER,
            executePaylibTransferSingle(info, codeOTP),
            { view, data ->
                view.hideProgressDialog()
                // Written onto the caller's info object, so a later screen reading it sees the
                // status; a missing result stores null.
                info.status = data.executePaylibTransfer?.status
                view.displayPaylibTransferConfirmation()
            },
            { view, throwable ->
                view.hideProgressDialog()
                view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
            }
        )
    }

    /**
     * Chains two requests: metadata for the TRANSACTION context is generated first, and only then
     * is the mutation sent with the paylib reference, the OTP and that metadata. A failure in
     * either step ends the Single with an error, which reaches launch's error callback.
     */
    private fun executePaylibTransferSingle(info: TempTransferInfo, codeOTP: String?): Single<ExecutePaylibTransferMutation.Data> =
        TalratiaSessionManager.generateMetadataSingle(TalratiaContext.TRANSACTION, cachesProvider)
            .flatMap { metadata ->
                presenter.getWsRequestManager().paylibRequest.executePaylibTransfer(
                    info.paylibReferenceId,
                    Input.optional(codeOTP),
                    metadata
                )
            }

    companion object {
        private const val TASK_EXECUTE_PAYLIB_TRANSFER = "TASK_EXECUTE_PAYLIB_TRANSFER"
    }
}
