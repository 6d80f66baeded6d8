/*
 * Hosts the personal code keypad and, when the presenter enables it, a biometric key, then hands
 * the resulting code to its host. The arguments written by newInstance configure the presenter in
 * instantiatePresenter and the titles in onViewCreated, which then asks the presenter to set up
 * the keyboard. The contract methods carry the rest of the flow. displayKeyboardView hides the
 * fingerprint key and requests a fingerprint check, and initBiometry shows the key and starts the
 * crypto check. showFingerprintView opens the system prompt, whose cipher goes back to the
 * presenter for decryption. The typed code and the decrypted code both end in
 * notifyPasswordFilled.
 */
package fr.caldetro.android.customerarea.fragments.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.biometric.BiometricPrompt;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.authentication.RecoverPasswordActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.fingerprint.api.FingerprintHelper;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.OldPasswordContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.OldPasswordPresenter;
import fr.caldetro.android.customerarea.views.passwordkeyboard.PasswordInputView;

/**
 * The personal code keypad of the password screens, with the biometric login of an enrolled
 * profile. The code typed (connexion type 0) or decrypted after a biometric authentication
 * (connexion type 1) goes to the parent fragment or the activity that implements
 * {@link FillPwdCompletedListener}.
 */
public class OldPasswordFragment extends BaseFragment<OldPasswordPresenter> implements OldPasswordContract.View,
        PasswordInputView.PasswordInputViewListener {

    /**
     * Argument keys written by newInstance and read in instantiatePresenter and onViewCreated.
     * They are protected, so subclasses and the package see the same keys.
     */
    protected static final String KEYBOARD_TITLE_ARG = "keyboard_title_arg";
    protected static final String FINGERPRINT_TITLE_ARG = "FingerPrint_title_arg";
    protected static final String ACTIVITY_WITH_FINGERPRINT_ARG = "activity_with_fingerprint";
    protected static final String KEYBOARD_FORGOTTEN_ARG = "keyboard_forgotten_arg";
    protected static final String DSP2_VIEW_ARG = "dsp2_view_arg";
    /**
     * Index of the keyboard page in the view flipper. Both onViewCreated and
     * fingerprintConfigChange switch back to it.
     */
    private static final int KEYBOARD_CHILD = 0;

    /**
     * Both view fields are assigned in onViewCreated and are null before it, which is why reset
     * checks for null.
     */
    private ViewFlipper mViewFlipper;
    private PasswordInputView mPasswordInputView;

    /**
     * Receives the code together with its connexion type, 0 for typed and 1 for biometrics, from
     * notifyPasswordFilled.
     */
    public interface FillPwdCompletedListener {
        void onFillPwdCompleted(String password, int connexionType);
    }

    public static OldPasswordFragment newInstance(@StringRes int keyboardTitle, @StringRes int fingerPrintTitle,
                                                  boolean activityWithFingerprint, boolean forgottenPwd, boolean dsp2Title) {
        OldPasswordFragment fragment = new OldPasswordFragment();
        // Each setting travels in the arguments bundle, so it is available again when the system
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putInt(KEYBOARD_TITLE_ARG, keyboardTitle);
        args.putInt(FINGERPRINT_TITLE_ARG, fingerPrintTitle);
        args.putBoolean(ACTIVITY_WITH_FINGERPRINT_ARG, activityWithFingerprint);
        args.putBoolean(KEYBOARD_FORGOTTEN_ARG, forgottenPwd);
        args.putBoolean(DSP2_VIEW_ARG, dsp2Title);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected OldPasswordPresenter instantiatePresenter() {
        // BaseFragment.onCreate calls this before any view exists. requireArguments throws if the
        // fragment was created without a bundle.
        Bundle args = requireArguments();
        return new OldPasswordPresenter(args.getBoolean(ACTIVITY_WITH_FINGERPRINT_ARG, false),
                args.getBoolean(KEYBOARD_FORGOTTEN_ARG, false));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View parentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(parentView, savedInstanceState);
        mViewFlipper = parentView.findViewById(R.id.fragment_password_view_flipper);
        mPasswordInputView = parentView.findViewById(R.id.fragment_password_keyboard_view);
        mViewFlipper.setDisplayedChild(KEYBOARD_CHILD);

        Bundle args = requireArguments();
        TextView keyboardTitle = parentView.findViewById(R.id.password_fragment_title);
        // The fallback title applies only when the key is missing from the bundle.
        keyboardTitle.setText(args.getInt(KEYBOARD_TITLE_ARG, R.string.fill_pwd_title));
        // When the flag is set, the keyboard title is hidden. The fingerprint title is filled in
        // either way.
        keyboardTitle.setVisibility(args.getBoolean(DSP2_VIEW_ARG, false) ? View.GONE : View.VISIBLE);
        ((TextView) parentView.findViewById(R.id.fingerprint_fragment_title))
                .setText(args.getInt(FINGERPRINT_TITLE_ARG, R.string.use_fingerprint));

        // Runs after both views are found, because the contract methods below use
        // mPasswordInputView and mViewFlipper.
        getPresenter().initKeyboard();
    }

    // region OldPasswordContract.View

    public void displayKeyboardView(boolean hideForgottenPassword) {
        // This fragment is the keyboard listener, so a completed code arrives in onPasswordFilled.
        mPasswordInputView.initKeyboard(this, false, hideForgottenPassword);
        mPasswordInputView.setForgotPasswordClickListener(v -> RecoverPasswordActivity.startActivity(getActivity()));
        // The key starts hidden, and only initBiometry shows it again. The fingerprint check
        // follows once the keyboard is ready.
        mPasswordInputView.setFingerPrintKeyVisibility(false);
        getPresenter().checkFingerprint();
    }

    public void initBiometry() {
        mPasswordInputView.setFingerPrintKeyVisibility(true);
        // A tap on the key repeats the same check. Calling it once right away starts the biometric
        // flow without waiting for a tap.
        mPasswordInputView.setFingerPrintKeyClickListener(v -> getPresenter().initCryptoAndCheckSecurity());
        getPresenter().initCryptoAndCheckSecurity();
    }

    public void disableFingerprintButton() {
        mPasswordInputView.setFingerPrintKeyVisibility(false);
    }

    public void showFingerprintView(@NonNull BiometricPrompt.CryptoObject cryptoObject) {
        // Only success is overridden. Errors and failures fall to the empty default callbacks, so
        // the keypad stays usable.
        new FingerprintHelper().showOnFragment(this, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                BiometricPrompt.CryptoObject resultCrypto = result.getCryptoObject();
                // The cipher comes from the authenticated result, not from the cryptoObject
                // argument. Null is passed on when the result has no crypto object.
                getPresenter().decryptPassword(resultCrypto != null ? resultCrypto.getCipher() : null);
            }
        }, cryptoObject);
    }

    public void disableFingerprint() {
        // The key is hidden before the presenter removes the enrolment, so it cannot be tapped in
        // between.
        disableFingerprintButton();
        getPresenter().unEnrollFingerprint();
    }

    public void fingerprintUnEnrolled() {
        getPresenter().noFingerprintsEnrolled();
    }

    public void fingerprintNotFound() {
        // The dialog cannot be cancelled, so it closes only through its OK button. It is shown
        // through the child fragment manager under its own tag.
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.fingerprint_disabled_alert_title))
                .setMessage(getString(R.string.no_fingerprints_alert_content))
                .setPositiveButton(getString(R.string.app_ok))
                .setCancelable(false)
                .create()
                .show(getChildFragmentManager(), "TAG_FINGERPRINT_NOT_FOUND");
    }

    public void fingerprintConfigChange() {
        // The screen returns to the keyboard before the alert appears, so typing the code is the
        // way left to log in.
        mViewFlipper.setDisplayedChild(KEYBOARD_CHILD);
        new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.fingerprint_disabled_alert_title))
                .setMessage(getString(R.string.fingerprint_disabled_device_not_secure))
                .setPositiveButton(getString(R.string.app_ok))
                .setCancelable(false)
                .create()
                .show(getChildFragmentManager(), "TAG_FINGERPRINT_CONFIG_CHANGE");
    }

    /**
     * connexion type 1: biometrics
     */
    public void onPasswordDecryptionOK(String password) {
        notifyPasswordFilled(password, 1);
    }

    // endregion

    /**
     * connexion type 0: typed code
     */
    @Override
    public void onPasswordFilled(@NonNull String password) {
        // Called by PasswordInputView once the code is complete.
        notifyPasswordFilled(password, 0);
    }

    private void notifyPasswordFilled(String password, int connexionType) {
        // The parent fragment takes precedence over the activity. For example, when both implement
        // the listener, only the parent fragment is told. When neither does, the code is dropped
        // without notice.
        if (getParentFragment() instanceof FillPwdCompletedListener) {
            ((FillPwdCompletedListener) getParentFragment()).onFillPwdCompleted(password, connexionType);
        } else if (getActivity() instanceof FillPwdCompletedListener) {
            ((FillPwdCompletedListener) getActivity()).onFillPwdCompleted(password, connexionType);
        }
    }

    /**
     * Clears the typed digits.
     */
    public void reset() {
        // Before onViewCreated there is no keyboard to clear, so the call does nothing.
        if (mPasswordInputView != null) {
            mPasswordInputView.deleteAllKeys(true);
        }
    }

    /**
     * Returns null until onViewCreated has run.
     */
    public PasswordInputView getPasswordInputView() {
        return mPasswordInputView;
    }
}
