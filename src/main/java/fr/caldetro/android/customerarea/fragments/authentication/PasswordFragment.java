/*
 * Runs the password step of sign-in, where a ViewFlipper switches between a keyboard panel (child
 * 0) and a fingerprint panel (child 1). Once the views are bound, the PasswordPresenter is asked
 * to set up the keyboard and then calls back into the View methods to pick the panel, start
 * fingerprint listening, or show dialogs. Each flipView call goes through reset, so the keys are
 * cleared and fingerprint listening stops whenever child 0 is shown, and the waiting animation
 * plays and listening starts whenever child 1 is shown. A typed or fingerprint-decrypted password
 * goes to the parent fragment or activity through FillPwdCompletedListener, and analytics page and
 * action strings go out through the presenter's Xiti manager.
 */
package fr.caldetro.android.customerarea.fragments.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.authentication.RecoverPasswordActivity;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.PasswordContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.PasswordPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.views.passwordkeyboard.PasswordInputView;

/**
 * Fragment representing the password field
 * It displays secure keyboard and fingerprint authentication
 **/
public class PasswordFragment extends BaseFragment<PasswordPresenter> implements PasswordContract.View,
        PasswordInputView.PasswordInputViewListener {
    /**
     * Bundle keys written by newInstance and read back in instantiatePresenter and initViews, so
     * the settings survive fragment recreation.
     */
    protected static final String KEYBOARD_TITLE_ARG = "keyboard_title_arg";
    protected static final String FINGERPRINT_TITLE_ARG = "FingerPrint_title_arg";
    protected static final String ACTIVITY_WITH_FINGERPRINT_ARG = "activity_with_fingerprint";
    protected static final String KEYBOARD_FORGOTTEN_ARG = "keyboard_forgotten_arg";
    protected static final String DSP2_VIEW_ARG = "dsp2_view_arg";

    public static final String TAG = PasswordFragment.class.getSimpleName();

    /**
     * String resource for the fingerprint prompt title, read in initViews and passed to the
     * presenter each time fingerprint authentication starts; it stays 0 until initViews runs.
     */
    private int mFingerprintTitleId;

    private PasswordInputView mPasswordInputView;
    /**
     * The same instance is handed to a FingerPrintChangedListener host, so the host's dialog
     * shares this fragment's dialog manager.
     */
    @NonNull
    private DialogManager mDialogManager = new DialogManager();

    @Nullable
    private LottieAnimationView mAnimationView;
    @Nullable
    private TextView mFingerPrintMessage;
    /**
     * Set by displayFailState and never cleared here; it only decides which analytics action
     * showKeyboardView sends.
     */
    private boolean mNotRecognized;
    /**
     * Child 0 holds the password keyboard and child 1 the fingerprint animation and message, as
     * resetViews and startAuthenticationListening assume.
     */
    protected ViewFlipper mViewFlipper;

    /**
     * Implemented by the parent fragment or the activity; connexionType is 0 for a typed password
     * and 1 for a password released by fingerprint.
     */
    public interface FillPwdCompletedListener {
        void onFillPwdCompleted(String password, int connexionType);
    }

    /**
     * Lets the host show the keys-invalidated dialog itself, using this fragment's DialogManager
     * and the listener that reactivates enrollment.
     */
    public interface FingerPrintChangedListener {
        void onFingerPrintChanged(@NonNull DialogManager dialogManager, @NonNull AlertDialogListener alertDialogListener);
    }

    public PasswordFragment() {
        mNotRecognized = false;
    }

    /**
     * Uses the default keyboard title and the "use fingerprint" title.
     */
    public static PasswordFragment newInstance(boolean activityWithFingerprint, boolean forgottenPwd, boolean dsp2Title) {
        return newInstance(R.string.fill_pwd_title, R.string.use_fingerprint, activityWithFingerprint, forgottenPwd, dsp2Title);
    }

    /**
     * All options go into fragment arguments rather than fields, so they are still present when
     * the system recreates the fragment.
     */
    public static PasswordFragment newInstance(@StringRes int keyboardTitle, @StringRes int fingerPrintTitle, boolean activityWithFingerprint, boolean forgottenPwd, boolean dsp2Title) {
        PasswordFragment fragment = new PasswordFragment();

        Bundle arg = new Bundle();
        arg.putInt(KEYBOARD_TITLE_ARG, keyboardTitle);
        arg.putInt(FINGERPRINT_TITLE_ARG, fingerPrintTitle);
        arg.putBoolean(ACTIVITY_WITH_FINGERPRINT_ARG, activityWithFingerprint);
        arg.putBoolean(KEYBOARD_FORGOTTEN_ARG, forgottenPwd);
        arg.putBoolean(DSP2_VIEW_ARG, dsp2Title);

        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    @NonNull
    protected PasswordPresenter instantiatePresenter() {
        Bundle arg = getArguments();
        // The defaults differ: with no arguments, fingerprint is off (false) but the
        // forgotten-password entry is on (true).
        boolean activityWithFingerprint = arg != null && arg.getBoolean(ACTIVITY_WITH_FINGERPRINT_ARG, false);
        boolean displayForgottenPwd = arg == null || arg.getBoolean(KEYBOARD_FORGOTTEN_ARG, true);

        return new PasswordPresenter(activityWithFingerprint, displayForgottenPwd);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View parentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(parentView, savedInstanceState);
        initViews(parentView);
        // Must come after initViews, because the presenter answers with displayKeyboardView, which
        // uses mPasswordInputView and mViewFlipper.
        getPresenter().initKeyboard();
    }

    private void initViews(View parent) {
        mViewFlipper = parent.findViewById(R.id.fragment_password_view_flipper);
        mAnimationView = parent.findViewById(R.id.fingerprint_fragment_animation);
        mFingerPrintMessage = parent.findViewById(R.id.fingerprint_fragment_message);
        mPasswordInputView = parent.findViewById(R.id.fragment_password_keyboard_view);

        parent.findViewById(R.id.fingerprint_fragment_show_keyboard).setOnClickListener(view -> showKeyboardView());

        TextView keyboardTitle = parent.findViewById(R.id.password_fragment_title);
        TextView fingerPrintTitle = parent.findViewById(R.id.fingerprint_fragment_title);

        Bundle arg = getArguments();
        // Both a missing Bundle and a missing key fall back to fill_pwd_title; the fingerprint
        // title below follows the same pattern with use_fingerprint.
        keyboardTitle.setText(arg != null ? arg.getInt(KEYBOARD_TITLE_ARG, R.string.fill_pwd_title) : R.string.fill_pwd_title);
        mFingerprintTitleId = arg != null ? arg.getInt(FINGERPRINT_TITLE_ARG, R.string.use_fingerprint) : R.string.use_fingerprint;
        fingerPrintTitle.setText(mFingerprintTitleId);

        // In the DSP2 variant the keyboard title is removed from the layout with GONE, not merely
        // made invisible.
        boolean dsp2Title = arg != null && arg.getBoolean(DSP2_VIEW_ARG, false);
        keyboardTitle.setVisibility(dsp2Title ? View.GONE : View.VISIBLE);
    }

    private void showKeyboardView() {
        // flipView(0) also cancels any running fingerprint listening through reset.
        flipView(0);
        if (mNotRecognized) {
            getPresenter().getXitiManager().sendAction(getActivity(), "Connexion::FingerPrint::Non_Reconnue::Clic_Saisie_Code_PIN");
        } else {
            getPresenter().getXitiManager().sendAction(getActivity(), "Connexion::FingerPrint::Accueil::Clic_Saisie_Code_PIN");
        }
    }

    @Override
    public void displayKeyboardView(boolean showFingerprintKey, boolean hideForgottenPassword) {
        // Registers this fragment as the keyboard listener, so a completed entry arrives in
        // onPasswordFilled.
        mPasswordInputView.initKeyboard(this, false, hideForgottenPassword);
        mPasswordInputView.setFingerPrintKeyVisibility(showFingerprintKey);
        // With the fingerprint key shown, authentication starts at once without flipping panels,
        // and tapping the key starts it again.
        if (showFingerprintKey) {
            mPasswordInputView.setFingerPrintKeyClickListener(view -> startFingerprintAuthentication());
            startFingerprintAuthentication();
            getPresenter().getXitiManager().sendPage(getActivity(), "Connexion::FingerPrint::Accueil");
        } else {
            // Without fingerprint, the keyboard panel is forced, which also clears the entered
            // keys.
            flipView(0);
            if (getPresenter().isFingerprintEnrollmentActivated()) {
                getPresenter().getXitiManager().sendPage(getActivity(), "Connexion::Activation_FingerPrint::Saisie_Code_PIN");
            }
        }

        // Set in both branches, so the forgotten-password action always opens
        // RecoverPasswordActivity.
        mPasswordInputView.setForgotPasswordClickListener(v -> RecoverPasswordActivity.startActivity(getActivity()));
    }

    private void startFingerprintAuthentication() {
        getPresenter().startFingerprintAuthentication(requireActivity(), mFingerprintTitleId);
    }

    /**
     * reset runs after the child changes so that listening matches the panel, e.g. flipView(1)
     * shows the waiting animation and starts authentication, while flipView(0) deletes all keys
     * and cancels it.
     */
    public void flipView(@IntRange(from = 0, to = 1) int displayed) {
        mViewFlipper.setDisplayedChild(displayed);
        reset();
    }

    /**
     * The parent fragment takes precedence over the activity; if neither implements the listener,
     * the decrypted password is not passed on.
     */
    @Override
    public void onPasswordDecryptionOK(String pwd) {
        // connexion type 1: fingerprint
        if (getParentFragment() instanceof FillPwdCompletedListener) {
            ((FillPwdCompletedListener) getParentFragment()).onFillPwdCompleted(pwd, 1);
        } else if (this.getActivity() instanceof FillPwdCompletedListener) {
            ((FillPwdCompletedListener) this.getActivity()).onFillPwdCompleted(pwd, 1);
        }
    }

    @Override
    public void reset() {
        // Reads the child that is currently shown, so reset works the same whether it is called
        // from flipView or by the presenter.
        int displayedChildFinal = mViewFlipper.getDisplayedChild();
        resetViews(displayedChildFinal);
        startAuthenticationListening(displayedChildFinal);

    }

    @Override
    public void displayWaitingState() {
        // getContext is used directly, so this expects the fragment to be attached.
        mFingerPrintMessage.setText(R.string.fingerprint_put_finger);
        mFingerPrintMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_blue));
        // The single-argument overload loops the waiting animation until another one replaces it.
        playAnimation("animations/fingerprint/fingerprint_waiting.json");

    }

    @Override
    public void displaySuccessState() {
        mFingerPrintMessage.setText(R.string.fingerprint_login_success);
        mFingerPrintMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.caribbean_green));
        // Passes false so the success animation plays once and stops on its last frame.
        playAnimation("animations/fingerprint/fingerprint_success.json", false);
    }

    @Override
    public void displayErrorState(@NonNull String errorMessage) {
        displayError(errorMessage);
    }

    private void displayError(@NonNull String errorMessage) {
    }

    @Override
    public void displayNoFingerprintsEnrolled() {
        // Falls back to the keyboard and hides the fingerprint key before pointing the user to the
        // system settings.
        flipView(0);
        mPasswordInputView.setFingerPrintKeyVisibility(false);
        mDialogManager.showNoFingerprintGoSettings(getActivity());
    }


    @Override
    public void displayFailState(@NonNull String errorMessage) {
        getPresenter().getXitiManager().sendPage(getContext(), "Connexion::FingerPrint::Non_Reconnue");

        // Remembered so that a later tap on the show-keyboard button is logged as coming from the
        // "not recognized" screen.
        mNotRecognized = true;
        displayError(errorMessage);
    }

    @Override
    public void displayUnknownError() {
        displayError(getString(R.string.error_retry_later));
    }

    @Override
    public void displayKeysInvalidated() {
        // The key is hidden before flipping, so the keyboard appears without a fingerprint option
        // while the alert is shown.
        mPasswordInputView.setFingerPrintKeyVisibility(false);
        flipView(0);
        showKeysInvalidatedAlert();
    }

    private void showKeysInvalidatedAlert() {
        getPresenter().getXitiManager().sendPage(getContext(),
                "Connexion::FingerPrint::Desactivation_de_securite");
        // A positive answer logs the click and asks the presenter to reactivate enrollment; a
        // negative answer does nothing.
        AlertDialogListener alertDialogListener = new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                getPresenter().getXitiManager().sendPage(getActivity(),
                        "Connexion::FingerPrint::Desactivation_de_securite::Clic_Reactiver_Fonction");
                getPresenter().activateEnrollment();
            }

            @Override
            public void onClickNegative() {

            }
        };
        // Uses the same parent-then-activity precedence as the password callbacks, and shows the
        // default dialog only when no host handles it.
        if (getParentFragment() instanceof FingerPrintChangedListener) {
            ((FingerPrintChangedListener) getParentFragment()).onFingerPrintChanged(mDialogManager, alertDialogListener);
        } else if (this.getActivity() instanceof FingerPrintChangedListener) {
            ((FingerPrintChangedListener) this.getActivity()).onFingerPrintChanged(mDialogManager, alertDialogListener);
        } else {
            mDialogManager.showFingerprintDisabledPrintsChanged(requireActivity(), alertDialogListener);
        }
    }

    @Override
    public void displayDeviceNotSecure() {
        flipView(0);
        AlertDialogListener alertDialogListener = new AlertDialogListener() {

            @Override
            public void onClickPositive() {
                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                // Launched from the activity with request code 1, so the result of the security
                // settings screen goes to the activity, not to this fragment.
                requireActivity().startActivityForResult(intent, 1);
            }

            @Override
            public void onClickNegative() {
                // User wants to login with password
                showKeyboardWithoutFingerprint();
            }
        };
        String title = getString(R.string.fingerprint_disabled_alert_title);
        String message = getString(R.string.fingerprint_disabled_device_not_secure);
        mDialogManager.showFingerprintDisabledDeviceNotSecure(requireActivity(), alertDialogListener, title, message);
    }

    public void displayFingerprintLoginFail() {
        // Only the positive button leads anywhere: it shows the keyboard without the fingerprint
        // key.
        DialogUtils.showAlertDialog(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                showKeyboardWithoutFingerprint();
            }

            @Override
            public void onClickNegative() {
                //nothing
            }
        }, getActivity(), R.string.login_password_fingerprint_error_title, R.string.login_password_fingerprint_error_message, R.string.ok, 0);
    }

    /**
     * Flips first, which cancels fingerprint listening, then hides the key so it cannot be
     * restarted from the keyboard.
     */
    public void showKeyboardWithoutFingerprint() {
        flipView(0);
        mPasswordInputView.setFingerPrintKeyVisibility(false);
    }

    public void showKeyboardWithoutForgetPasswordTextView() {
        mPasswordInputView.setForgetTextViewVisibility(true);
    }

    private void resetViews(int displayedChildFinal) {
        // Child 1 gets the looping waiting state; any other index clears the typed keys.
        if (displayedChildFinal == 1) {
            displayWaitingState();
        } else {
            mPasswordInputView.deleteAllKeys(true);
        }
    }

    /**
     * Public so that hosts can stop fingerprint listening, for example when leaving the screen.
     */
    public void cancelFingerprintAuthentication(){
        getPresenter().cancelFingerprintAuthentication();
    }
    /**
     * Any index other than 1 cancels listening, so the keyboard panel never runs fingerprint
     * authentication in the background.
     */
    private void startAuthenticationListening(int displayedChild) {
        if (displayedChild == 1) {
            getPresenter().startFingerprintAuthentication(requireActivity(), mFingerprintTitleId);
        } else {
            getPresenter().cancelFingerprintAuthentication();
        }
    }

    private void playAnimation(@NonNull String animation) {
        playAnimation(animation, true);
    }

    private void playAnimation(@NonNull String animation, boolean infinite) {
        // Cancelling first stops a looping animation before the new asset is loaded and its loop
        // mode is set.
        mAnimationView.cancelAnimation();
        mAnimationView.setAnimation(animation);
        mAnimationView.loop(infinite);
        mAnimationView.playAnimation();
    }

    /**
     * The same delivery as onPasswordDecryptionOK, but with connexion type 0; nothing is delivered
     * if no host implements the listener.
     */
    @Override
    public void onPasswordFilled(@NonNull String password) {
        // connexion type 0: password
        if (getParentFragment() instanceof FillPwdCompletedListener) {
            ((FillPwdCompletedListener) getParentFragment()).onFillPwdCompleted(password, 0);
        } else if (this.getActivity() instanceof FillPwdCompletedListener) {
            ((FillPwdCompletedListener) this.getActivity()).onFillPwdCompleted(password, 0);
        }
    }

    public PasswordInputView getPasswordInputView() {
        return mPasswordInputView;
    }

    public void setDescritionText(String description){
        // Looks up the title view that initViews sets, but searches only under mViewFlipper, not
        // under the whole fragment view.
        TextView descritionText = (TextView) mViewFlipper.findViewById(R.id.password_fragment_title);
        descritionText.setText(description);
    }

    public boolean canDisplayFingerprint() {
        // Delegates to the presenter; the result depends on the presenter's fingerprint state, not
        // on which panel is shown.
        return getPresenter().canDisplayFingerprint();
    }
}
