/*
 * Declares the contract for the transfers home screen. The presenter starts the options flow and
 * builds the confirmation title, message and share text from a TempTransferInfo. It clears caches
 * after a confirmation or for IBANs. The view opens the plain or paylib options screen, or shows
 * an access-right error.
 */
package fr.caldetro.android.customerarea.transfers.presentations.contracts

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface TransferHomeContract {

    interface Presenter {
        fun startTransferOptions()

        fun getTransferConfirmationTitle(tempTransferInfo: TempTransferInfo): String

        fun getTransferConfirmationMessage(tempTransferInfo: TempTransferInfo): String

        fun getShareConfirmationMessage(tempTransferInfo: TempTransferInfo): String

        fun clearCacheOnTransferConfirmation()

        fun clearCacheIban()
    }

    interface View : BaseContract.BaseView {

        fun showAccessRightError(message: String)

        fun startPaylibTransferOptionsActivity()

        fun startTransferOptionsActivity()
    }
}
