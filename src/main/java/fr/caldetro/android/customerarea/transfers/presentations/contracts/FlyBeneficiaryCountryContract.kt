/*
 * Declares the contract for the beneficiary country and address step of a transfer. The presenter
 * keeps the in-progress TempTransferInfo, validates text and the address view model, and takes an
 * optional view that defaults to null. The view fills the fields and then moves on to the amount
 * or the recap. It can also show a network error with an optional retry action.
 */
package fr.caldetro.android.customerarea.transfers.presentations.contracts

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.transfers.viewmodels.BeneficiaryAddressViewModel

interface FlyBeneficiaryCountryContract {

    interface Presenter {
        fun updateTempTransferInfo(tempTransferInfo: TempTransferInfo)

        fun validateText(value: String): Boolean

        fun validate(viewModel: BeneficiaryAddressViewModel, view: FlyBeneficiaryCountryContract.View? = null)
    }

    interface View : BaseContract.BaseView {
        fun goToAmount()

        fun goToRecap()

        fun setFields(viewModel: BeneficiaryAddressViewModel)

        fun validate(text: String): Boolean

        fun showNetworkError(throwable: Throwable, errorMsgSource: WSErrorMsgSource, retryAction: Runnable?)
    }
}
