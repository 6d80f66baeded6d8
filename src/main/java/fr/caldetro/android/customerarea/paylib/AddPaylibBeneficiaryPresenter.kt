/*
 * Checks whether a phone number can be used for Paylib through PhoneUtils, then tells the attached
 * view to show an invalid-number message, a single formatted number, or a choice among several
 * formatted numbers.
 */
package fr.caldetro.android.customerarea.paylib

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.utils.PhoneUtils

class AddPaylibBeneficiaryPresenter : BasePresenter<AddPaylibBeneficiaryContract.View>(),
    AddPaylibBeneficiaryContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun checkPhoneValidity(phoneNumber: String) {
        val isPaylibBeneficiary = PhoneUtils.isElligibleForPaylib(phoneNumber)
        val allValidPhoneNumber = PhoneUtils.getAllValidFormattedPhoneNumber(phoneNumber)
        // True when more than one formatted number is returned: a list of size 2 takes the
        // multi-number branch, while size 1 shows element 0.
        val onlyOneValidPhoneNumber = allValidPhoneNumber.size > 1
        if(isPaylibBeneficiary && allValidPhoneNumber.isNotEmpty()) {
            view?.let {
                if(onlyOneValidPhoneNumber){
                    it.showMultiValidPhoneBehavior(allValidPhoneNumber)
                }else{
                    it.showValidPhoneBehavior(allValidPhoneNumber[0])
                }
            }
        }else {
            view?.showInvalidPhoneNumber()
        }
    }
}
