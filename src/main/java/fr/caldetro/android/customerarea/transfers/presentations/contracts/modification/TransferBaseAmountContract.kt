/*
 * Declares the contract for the amount step of a transfer. The presenter holds the
 * TempTransferInfo, reacts to each typed amount, and validates it with an editMode flag. Its view
 * parameters default to null. The view shows the formatted amount, the ceiling or a max-amount
 * error, and enables the continue button. It then moves to the recap or to goToMotif.
 */
package fr.caldetro.android.customerarea.transfers.presentations.contracts.modification

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface TransferBaseAmountContract {

    interface Presenter {
        fun updateTempTransferInfo(tempTransferInfo: TempTransferInfo)

        fun onAmountChanged(amount: String, view: TransferBaseAmountContract.View? = null)

        fun maybeValidateAmount(editMode: Boolean, view: TransferBaseAmountContract.View? = null)
    }

    interface View : BaseContract.BaseView {
        fun displayTransferMaxAmountError(maxAmount: String)

        fun showFormattedAmount(formattedAmount: String)

        fun showTransferCeilingAmount(transferCeilingAmount: String?)

        fun setContinueButtonEnabled(enabled: Boolean)

        fun goToTransferRecap()

        fun goToMotif()

        fun onAmountChanged(amount: String)

        fun sendStats()
    }
}
