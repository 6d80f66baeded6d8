/*
 * Declares both sides of the Paylib account choice screen. The presenter loads eligible accounts
 * or enables and updates Paylib, and the view receives the account list, a success with the IBAN,
 * a return to params, or an error.
 */
package fr.caldetro.android.customerarea.paylib

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel

interface PaylibAccountChoiceContract {

    interface View : BaseContract.BaseView {

        fun initRecyclerView(accountsVm: List<AccountViewModel>)

        fun onUpdateOk(iban: String?)

        fun backToParamsActivity()

        fun displayGhostMessage(throwable:Throwable)
    }

    interface Presenter{

        fun loadGetPaylibEligibleAccount()

        fun getAccounts(eligibleIbanList: List<String>)

        fun loadEnablePaylib(iban: String, phoneNumber: String)

        fun loadUpdatePaylibUserInformation(iban: String? = null, phoneNumber: String? = null)
    }
}
