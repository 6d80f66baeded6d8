/*
 * The presenter checks one number and answers through the view with an invalid result, several
 * readable numbers to choose from, or the one number to return.
 */
package fr.caldetro.android.customerarea.paylib

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface AddPaylibBeneficiaryContract {

    interface Presenter {
        fun checkPhoneValidity(phoneNumber: String)
    }

    interface View : BaseContract.BaseView {

        fun showInvalidPhoneNumber()

        fun showMultiValidPhoneBehavior(allValidPhoneNumber: List<String>)

        fun showValidPhoneBehavior(phoneNumber: String)
    }
}
