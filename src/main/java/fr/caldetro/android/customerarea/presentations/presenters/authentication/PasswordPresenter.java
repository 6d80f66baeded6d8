package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintDecryptionResult;
import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintResult;
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.PasswordContract;

/**
 * Presenter of the personal code keypad of the older login screens: the code is typed, or
 * decrypted with the fingerprint of an enrolled profile.
 */
public class PasswordPresenter extends FingerprintPresenter<PasswordContract.View> implements PasswordContract.Presenter {

    private static final String TASK_KEYBOARD = "initKeyboardTask";
    private static final String TASK_FINGERPRINT = "fingerprintAuthenticationTask";

    /**
     * The screen offers the fingerprint login at all.
     */
    private final boolean mActivityWithFingerprint;
    private final boolean mDisplayForgottenPwd;

    public PasswordPresenter(boolean activityWithFingerprint, boolean displayForgottenPwd) {
        mActivityWithFingerprint = activityWithFingerprint;
        mDisplayForgottenPwd = displayForgottenPwd;
    }

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void initKeyboard() {
        // The second argument hides the forgotten-code link.
        startOnViewAttached(TASK_KEYBOARD, view -> view.displayKeyboardView(canDisplayFingerprint(), !mDisplayForgottenPwd));
    }

    /**
     * The fingerprint login is offered when the screen allows it and the current profile has
     * enrolled its fingerprint on an eligible device.
     */
    public boolean canDisplayFingerprint() {
        return mActivityWithFingerprint && fingerprintAuthenticationManager.displayFingerPrintKey(getProfileIdentifier());
    }

    /**
     * The fingerprint enrolment follows this login.
     */
    public boolean isFingerprintEnrollmentActivated() {
        return fingerprintAuthenticationManager.isActivateFingerprintEnrollment();
    }

    /**
     * After the keys were invalidated, the fingerprint is enrolled again at the next login.
     */
    public void activateEnrollment() {
        fingerprintAuthenticationManager.setActivateFingerprintEnrollment(true);
    }

    @Override
    public void startFingerprintAuthentication(FragmentActivity activity, int errorMessageResId) {
        start(TASK_FINGERPRINT, decryptPassword(activity, errorMessageResId, getProfileIdentifier()), false,
                this::handleFingerprintReturn,
                (OnError<PasswordContract.View>) this::handleFingerprintError, view -> { });
    }

    @Override
    public void cancelFingerprintAuthentication() {
        cancel(TASK_FINGERPRINT);
    }

    private void handleFingerprintReturn(PasswordContract.View view, FingerprintDecryptionResult result) {
        FingerprintResult fpResult = result.getResult();
        String errorMessage = getContext().getString(R.string.fingerprint_not_recognized);
        if (fpResult == FingerprintResult.AUTHENTICATED) {
            view.displaySuccessState();
            view.onPasswordDecryptionOK(result.getDecrypted());
        } else if (fpResult == FingerprintResult.HELP) {
            String returnedError = result.getMessage();
            view.displayErrorState(TextUtils.isEmpty(returnedError) ? errorMessage : returnedError);
        } else if (fpResult == FingerprintResult.FAILED) {
            view.displayFailState(errorMessage);
        }
    }
}
