package fr.caldetro.android.customerarea.transfers.presentations.contracts

import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import io.reactivex.Single

/**
 * Execution of a paylib transfer, run by PaylibTransferExecutionDelegate for the screen's
 * presenter.
 */
interface PaylibTransferExecutionContract {

    interface Presenter {
        /**
         * Runs the task under the tag; the callbacks receive the attached view.
         */
        fun <Result : Any> launch(
            tag: String,
            single: Single<Result>,
            onNext: (View, Result) -> Unit,
            onError: (View, Throwable) -> Unit
        )

        fun getWsRequestManager(): WSRequestManager
    }

    interface View : BaseContract.BaseView {
        /**
         * The paylib transfer is executed: its confirmation is shown.
         */
        fun displayPaylibTransferConfirmation()
    }
}
