/*
 * Declares the phone number choice step of an enrolment. The presenter loads the eligible account
 * and its phone numbers, updates the user information and starts the enrolment for a chosen index.
 * The view shows the numbers with a favourite one and opens the OTP entry, either the code screen
 * or the device choice screen.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts

import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthContract

interface PhoneNumberChoiceContract {

    interface Presenter {
        fun loadInitPaylibSca(operationId: String, phoneNumber: String)

        fun initEnrolment(index: Int)

        /**
         * Takes the view explicitly together with the uid of the operation.
         */
        fun displayEnterCodeSMS(view: PhoneNumberChoiceContract.View, uid: String)

        fun loadGetPaylibEligibleAccount()

        fun loadUpdatePaylibUserInformation(iban: String?, phoneNumber: String?)

        /**
         * Returns plain strings; displayPaylibEligibleAccount receives the same kind of list.
         */
        fun getElligleAccountValuePhoneNumbers(): List<String>
    }

    interface View : BaseInitStrongAuthContract.BaseInitStrongAuthView {
        /**
         * favPhoneNumber may be null when no favourite is known to the caller.
         */
        fun displayPaylibEligibleAccount(phoneNumbers: List<String>, favPhoneNumber: String?, distinct: Boolean)

        fun displayPaylibEligibleAccountError(error: Throwable)

        fun displayTakeOtpSms(uid: String)

        fun displayTakeOtpSmsForPaylibTransfer()

        fun onUpdateOk(phoneNumber: String?)

        /**
         * Both start methods accept a null uid, unlike displayTakeOtpSms.
         */
        fun startOtpCodeActivity(uid: String?)

        fun startOtpDeviceChoiceActivity(uid: String?)

        fun showErrorAndLogout()
    }
}
