/*
 * Turns a password into a fingerprint-protected secret for the current profile and shows the
 * outcome. checkForFingerprint clears the profile's keystore entry and asks the inherited
 * encryptPassword for a stream of encryption results. Each result goes to handleFingerprintReturn,
 * which marks the profile's fingerprint as handled on success and otherwise shows an error
 * message. loadProfile, on its own path, sends the profile's name and white avatar drawable to the
 * view.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintEncryptionResult;
import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintResult;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.FingerprintActivationContract;

import io.reactivex.Observable;

public class FingerprintActivationPresenter extends FingerprintPresenter<FingerprintActivationContract.View> implements FingerprintActivationContract.Presenter {

    private static final String TAG = "FingerprintActivationPresenter";

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadProfile() {
        startOnViewAttached("setProfileTask", view ->
                view.updateProfileView(getProfile().getName(), getProfile().getAvatar().getWhiteDrawable(getContext())));
    }

    @Override
    public void checkForFingerprint(FragmentActivity context, int titleRes, String password) {
        // Runs before the encryption observable is built, so the profile's keystore entry is
        // cleared whatever the new attempt returns.
        fingerprintAuthenticationManager.clearKeystore(getProfileIdentifier());

        Observable<FingerprintEncryptionResult> tokenObs = encryptPassword(context, titleRes, getProfileIdentifier(), password);
        // TAG also serves as the task name. Errors go to the inherited handleFingerprintError, and
        // the last callback does nothing.
        start(TAG, tokenObs, false, this::handleFingerprintReturn,
                (OnError<FingerprintActivationContract.View>) this::handleFingerprintError, view -> { });
    }

    private void handleFingerprintReturn(FingerprintActivationContract.View view, FingerprintEncryptionResult result) {
        FingerprintResult fpResult = result.getResult();
        String errorMessage = getContext().getString(R.string.fingerprint_not_recognized);
        // Only AUTHENTICATED, HELP and FAILED are handled; any other result leaves the view as it
        // was.
        if (fpResult == FingerprintResult.AUTHENTICATED) {
            fingerprintAuthenticationManager.setFingerprintHandled(profile.getIdentifier(), true);
            view.displaySuccessState();
        } else if (fpResult == FingerprintResult.HELP) {
            String returnedError = result.getMessage();
            // TextUtils.isEmpty treats null and "" alike. A HELP result whose message is null or
            // "" therefore falls back to the fingerprint_not_recognized string, while a message
            // such as "Move finger" is shown in its place.
            errorMessage = TextUtils.isEmpty(returnedError) ? errorMessage : returnedError;
            view.displayErrorState(errorMessage);
        } else if (fpResult == FingerprintResult.FAILED) {
            view.displayErrorState(errorMessage);
        }
    }
}
