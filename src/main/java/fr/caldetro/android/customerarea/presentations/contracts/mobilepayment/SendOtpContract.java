package fr.caldetro.android.customerarea.presentations.contracts.mobilepayment;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.common.SelectPhoneNumberViewModel;

/**
 * OTP step for mobile payment: pick a phone number, trigger the code, then hand over to the mobile
 * payment app for confirmation.
 */
public interface SendOtpContract {
    interface View extends BaseContract.BaseView {
        /**
         * Used by the presenter to share the phone number.
         * @param phoneNumber the selected phone number
         */
        void displayPhoneNumber(String phoneNumber);

        /**
         * Launches the mobile payment app.
         */
        void launchMobilePaymentAppForOtpConfirmation();

        /**
         * Redirection to the authentication activity
         */
        void forwardToAuthentication();

        /**
         * Display a dialog to represent an error.
         */
        void displayErrorDialog(String genericMobilePaymentConfirmationErrorMessage);
    }

    /**
     * dispatch checks whether a phone number list exists. updateSelectedPhoneNumberIndex records
     * the picker index that buildSelectPhoneNumberViewModel then reports as the selected phone.
     */
    interface Presenter {
        /**
         * Changes information to be displayed in the coated label when the picker value has changed.
         * @param value the selected value
         */
        void updateSelectedPhoneNumberIndex(int value);

        /**
         * Dispatch to check whether we have a list of phone numbers or not.
         */
        void dispatch();

        /**
         * Calls the service to trigger OTP reponse from the mobile payment app.
         */
        void sendOtpCode();

        /**
         * Build a model representing the data of the popup displaying the list of phones and the
         * selected phone.
         * @return the view model of the phones
         */
        SelectPhoneNumberViewModel buildSelectPhoneNumberViewModel();
    }
}
