package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import androidx.fragment.app.FragmentActivity;

/**
 * Contract used to handle the password fragment
 */
public interface PasswordContract {

    /**
     * The index constants must follow the order of the layouts they select: keyboard at 0,
     * fingerprint at 1.
     */
    interface View extends FingerprintContractView {

        // Index of the keyboard layout
        int KEYBOARD_LAYOUT_INDEX = 0;

        // Index of the fingerprint layout
        int FINGERPRINT_LAYOUT_INDEX = 1;

        void displayKeyboardView(boolean showFingerprintKey, boolean hideForgottenPassword);

        void onPasswordDecryptionOK(String password);

        void reset();
    }

    interface Presenter {

        void initKeyboard();

        void startFingerprintAuthentication(FragmentActivity activity, int errorMessageResId);

        /**
         * Counterpart of startFingerprintAuthentication.
         */
        void cancelFingerprintAuthentication();
    }
}
