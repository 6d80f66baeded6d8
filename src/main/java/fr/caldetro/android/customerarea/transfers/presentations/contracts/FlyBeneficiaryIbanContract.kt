/*
 * maybeValidateIban takes an optional view that defaults to null. Each outcome of the IBAN check
 * reaches the view through its own callback: an invalid IBAN or country, an existing IBAN, an
 * access-right error, the BIC, the name, or a drawer.
 */
package fr.caldetro.android.customerarea.transfers.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface FlyBeneficiaryIbanContract {

    interface Presenter {
        fun maybeValidateIban(iban: String, view: FlyBeneficiaryIbanContract.View? = null)
    }

    interface View : BaseContract.BaseView {
        fun onIbanNotValid()

        fun onIbanAlreadyExist()

        fun onCountryNotValid()

        fun onAuthorizeCountry()

        fun onAccessRightError(message: String)

        fun showBic()

        fun showBeneficiaryName()

        fun showIbanBlackListDrawer()

        fun showSaveBeneficiaryDrawer()
    }
}
