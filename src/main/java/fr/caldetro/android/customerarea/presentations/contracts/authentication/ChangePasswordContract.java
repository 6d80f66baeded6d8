/*
 * Declares the password change flow on top of the cloud card contract. The presenter collects the
 * current, new and confirmed passwords and a birth date through setters. Because
 * changeUserPassword takes no arguments, those set values are its only inputs in this contract. It
 * can also preload, unenroll a user and load fingerprint onboarding info, while the view shows
 * steps, errors, logout and one of two success callbacks.
 */
package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.cloudcard.CloudCardContract;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse;

public interface ChangePasswordContract extends CloudCardContract {

    interface View extends CloudCardView {
        void displayChangePasswordError(WSException wsException);

        void displayStepView(int step);

        void displayChangePasswordSteps(boolean requiresAge);

        void displayChangePasswordSuccess(boolean shouldShowFingerprintActivationPopin, String newPassword);

        /**
         * Unlike displayChangePasswordSuccess, the forced variant also hands back the
         * LoginResponse. Both carry the same popin flag; the forced variant then gets the contract
         * number where displayChangePasswordSuccess gets the new password.
         */
        void displayForceChangePasswordSuccess(LoginResponse loginResponse, boolean shouldShowFingerprintActivationPopin, String contractNumber);

        void showErrorAndLogout();

        void logout();
    }

    interface Presenter {
        void setCurrentPassword(String currentPassword);

        void setNewPassword(String newPassword);

        void setConfirmNewPassword(String confirmNewPassword);

        void changeUserPassword();

        void loadPreChangePassword();

        /**
         * The loginResponse argument may be null, as its annotation states.
         */
        void unenrollUser(@Nullable LoginResponse loginResponse);

        void loadFingerprintOnboardingInfo();

        /**
         * Takes year, month and day as separate ints, in the same order as Android's date picker
         * callback.
         */
        void setBirthDay(int year, int month, int dayOfMonth);
    }
}
