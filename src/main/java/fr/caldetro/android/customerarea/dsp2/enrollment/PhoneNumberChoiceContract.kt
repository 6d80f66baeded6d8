/*
 * Declares the contract between the phone number choice screen and its presenter for Paylib
 * enrolment. The presenter loads eligible accounts, starts the SCA step and updates user details,
 * and the view shows numbers, OTP SMS steps, confirmation or errors.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthContract

interface PhoneNumberChoiceContract {
    interface View: BaseInitStrongAuthContract.BaseInitStrongAuthView {
        fun displayPaylibEligibleAccount(phoneNumbers: List<String>, favPhoneNumber: String?, distinct: Boolean = true)
        fun displayPaylibEligibleAccountError(error: Throwable)
        fun showConfirmation(uuid: String?)
        fun onUpdateOk(phoneNumber: String?)
        fun displayTakeOtpSms(uid: String)
        fun displayTakeOtpSmsForPaylibTransfer()
        fun showErrorAndLogout()
    }

    interface Presenter {
        fun initEnrolment(index: Int)

        fun loadGetPaylibEligibleAccount()

        fun loadInitPaylibSca(operationId: String, phoneNumber: String)

        /**
         * Both values default to null, so a caller can pass either one alone.
         */
        fun loadUpdatePaylibUserInformation(iban: String? = null, phoneNumber: String? = null)
    }
}
