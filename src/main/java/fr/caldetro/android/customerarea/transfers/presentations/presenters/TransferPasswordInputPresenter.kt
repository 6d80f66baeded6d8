/*
 * Runs the password step of a transfer. checkPassword picks scheduled or simple-auth execution by
 * transfer type and hands the encoded password to the execution delegate. The delegate reports
 * back through launch, which queues its Single with start under the given tag and forwards results
 * or errors to the delegate's callbacks. getCheckPasswordSingle throws on every call, so checks go
 * through checkPassword instead.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateWS
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.transfers.TransferPasswordPresenter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferExecutionContract
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferPasswordInputContract
import fr.caldetro.android.customerarea.transfers.presentations.delegates.execution.TransferExecutionDelegate

import io.reactivex.Single

class TransferPasswordInputPresenter(
    override val tempTransferInfo: TempTransferInfo
) : TransferPasswordPresenter<TransferPasswordInputContract.View>(),
    TransferExecutionContract.Presenter {

    /**
     * Built with this presenter and a getView reference, so the delegate reads the current view
     * when needed; being a var, it can be swapped in tests.
     */
    @VisibleForTesting
    var executionDelegate: TransferExecutionDelegate =
        TransferExecutionDelegate(this, ::getView)

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun checkPassword(encodedPwd: String, transferType: TransferTypeEnum?) {
        // PERMANENT and DEFERRED go to scheduled execution; any other type, including null, uses
        // simple-auth execution.
        when (transferType) {
            TransferTypeEnum.PERMANENT, TransferTypeEnum.DEFERRED ->
                executionDelegate.executeScheduledTransfer(encodedPwd)
            else ->
                executionDelegate.executeTransferSimpleAuth(encodedPwd)
        }
    }

    override fun <T : Any> launch(
        tag: String,
        single: Single<T>,
        onNext: (view: TransferExecutionContract.View, data: T) -> Unit,
        onError: (view: TransferExecutionContract.View, throwable: Throwable) -> Unit
    ) {
        // The delegate's callbacks take a TransferExecutionContract.View, while start supplies
        // this presenter's view type; the lambdas only pass the view and value through.
        start(tag, single, { view, data ->
            onNext(view, data)
        }, OnError<TransferPasswordInputContract.View> { view, throwable ->
            onError(view, throwable)
        })
    }

    override fun getCheckPasswordSingle(password: String, transferType: TransferTypeEnum?): Single<TransferUpdateWS> {
        throw UnsupportedOperationException("In this version, TransferUpdateWS is not used anymore")
    }
}
