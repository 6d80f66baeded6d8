/*
 * Declares the contract for choosing the parties of a transfer. The presenter records the issuer
 * account, then a beneficiary: a registered one, a paylib one given by phone and name, or another
 * one. It can also fetch paylib user information. The view follows account fetching through start,
 * success and error callbacks, and opens the next screen matching the choice, including paylib
 * enrolment.
 */
package fr.caldetro.android.customerarea.transfers.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.CreditorAccountsViewModel

interface SelectTransferContract {

    interface Presenter {
        fun isIssuerAccountSelected(): Boolean

        fun selectIssuerAccount(account: AccountViewModel)

        fun selectPaylibBeneficiary(phone: String, name: String)

        fun selectOtherBeneficiary()

        fun selectRegisteredBeneficiary(account: AccountViewModel)

        fun getPaylibUserInformation()
    }

    interface View : BaseContract.BaseView {
        fun onFetchingAccounts()

        fun onFetchingAccountsSuccess()

        /**
         * retryAction defaults to null, so an error may be shown with no retry offered.
         */
        fun onFetchingAccountsError(throwable: Throwable, retryAction: Runnable? = null)

        fun showTransferBeneficiaryFragment(beneficiaryAccounts: CreditorAccountsViewModel, withPaylib: Boolean)

        fun showTransferAmount()

        fun showTransferBeneficiaryName()

        fun showTransferBeneficiaryIban()

        fun startAddPaylibBeneficiaryActivity()

        fun onCountryNotValid()

        fun onAuthorizeCountry()

        /**
         * The enrolment status is passed as a plain Int along with the IBAN and the phone number.
         */
        fun startPaylibEnrollement(iban: String, phoneNumber: String, currentEnrolledStatus: Int)
    }
}
