/*
 * Asks for the personal code and returns it to the caller once the presenter accepts it. Filling
 * the code shows a progress dialog and calls checkPassword. The presenter answers with onCheckOK,
 * which finishes with RESULT_OK and the code in EXTRA_PSWD_KEY, or with onCheckError, which clears
 * the input for another try.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.listeners.RunnableListener;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.CheckPasswordContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.CheckPasswordPresenter;
import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * This activity asks the user for his authentication code and checks it
 */
public class CheckPasswordActivity extends AbstractPasswordActivity<CheckPasswordPresenter> implements CheckPasswordContract.View {

    public static final String EXTRA_PSWD_KEY = "password";

    /**
     * Starts an activity
     *
     * @param context     The context
     * @param requestCode The request code
     */
    public static void startActivityForResult(Activity context, int requestCode) {
        // The caller receives the result in onActivityResult under its own request code.
        context.startActivityForResult(new Intent(context, CheckPasswordActivity.class), requestCode);
    }

    @Override
    @NonNull
    protected CheckPasswordPresenter instantiatePresenter() {
        return new CheckPasswordPresenter();
    }

    @Override
    public void onCheckOK(String password) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PSWD_KEY, password);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCheckError() {
        resetPassword();
    }

    @Override
    public void onPasswordFilled(String password, int connexionType) {
        showProgressDialog();
        getPresenter().checkPassword(password);
    }

    @Override
    public boolean hideForgottenPassword() {
        return true;
    }

    @Override
    public boolean showDsp2View() {
        return false;
    }

    @Override
    public boolean showFingerprint() {
        return false;
    }

    @Override
    public void showCloudCardError(@NonNull CcmidException error, int operation, @Nullable RunnableListener listener) {
        // A null listener stays null, because a method reference on a null value would throw at
        // once.
        super.showCloudCardError(error, operation, listener == null ? null : listener::run);
    }
}
