/*
 * Declares the contract behind the password step that executes a transfer. The presenter checks an
 * encoded password for an optional transfer type. It also exposes the caches, the session, the
 * request manager and the in-progress transfer, so helpers can build the check Single and launch
 * it themselves. The view gets onCheckOK with the result and next-date strings, both nullable, or
 * onIncorrectCode with the error.
 */
package fr.caldetro.android.customerarea.transfers.presentations.contracts

import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateWS
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import io.reactivex.Single

interface TransferExecutionContract {

    interface Presenter {
        fun checkPassword(encodedPwd: String, transferType: TransferTypeEnum?)

        /**
         * The callbacks take the view as their first argument, so code outside the presenter can
         * act on it without keeping its own reference.
         */
        fun <T : Any> launch(
            tag: String,
            single: Single<T>,
            onNext: (view: View, data: T) -> Unit,
            onError: (view: View, throwable: Throwable) -> Unit
        )

        fun getCachesProvider(): CachesProvider

        fun getUserSession(): UserSession

        fun getWsRequestManager(): WSRequestManager

        fun getCheckPasswordSingle(password: String, transferType: TransferTypeEnum?): Single<TransferUpdateWS>

        val tempTransferInfo: TempTransferInfo
    }

    interface View : BaseContract.BaseView {

        fun onCheckOK(transferResult: String?, nextTransferDate: String?)

        fun onIncorrectCode(error: Throwable)
    }
}
