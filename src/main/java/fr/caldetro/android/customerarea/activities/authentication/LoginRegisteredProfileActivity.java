/*
 * Shows the login screen for a profile that is already saved and drives its password and
 * second-factor steps through LoginRegisteredProfilePresenter. onCreate loads the profile, sets up
 * the toolbar and embeds a PasswordFragment, whose completion callback onFillPwdCompleted starts
 * authentication. The presenter answers through the LoginContract.View callbacks below. When
 * resetViewsForSecondAuth stores a Transaction and InitResponse, the next password entry validates
 * that transaction instead of logging in again. Most error callbacks clear the fragment's input
 * through resetPassword, which does nothing until the fragment exists.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.fragments.authentication.PasswordFragment;
import fr.caldetro.android.customerarea.helpers.FragmentHelper;
import fr.caldetro.android.customerarea.listeners.LightAlertDialogListener;
import fr.caldetro.android.customerarea.listeners.RunnableListener;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.LoginContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.LoginRegisteredProfilePresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;

import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.Transaction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoginRegisteredProfileActivity extends BaseLoginProfileActivity<LoginRegisteredProfilePresenter> implements LoginContract.View, PasswordFragment.FillPwdCompletedListener {
    /**
     * Activity Request code for FingerPrintSettings
     */
    public static final int FINGERPRINT_SETTINGS_REQUEST_CODE = 1;

    /**
     * Created lazily by initPasswordFragment; cleared after the fingerprint settings screen
     * returns so a new instance replaces the old one in the container.
     */
    private PasswordFragment mPasswordFragment = null;

    /**
     * Non-null only after resetViewsForSecondAuth, and that is what switches onFillPwdCompleted
     * from a first login to second-factor validation.
     */
    private Transaction mTransaction = null;
    private InitResponse mInitResponse;

    /**
     * Launcher helper: starts this screen from the given activity with no extras.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginRegisteredProfileActivity.class));
    }

    @NonNull
    @Override
    protected LoginRegisteredProfilePresenter instantiatePresenter() {
        return new LoginRegisteredProfilePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_registered_profile);

        // The profile is loaded through the presenter before the password fragment is added, so
        // the presenter already holds it when the user submits a password.
        initProfile();
        initToolbar(R.id.activity_login_registered_profile_toolbar, 2, 0);
        initPasswordFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for the contract picker, the chosen number is read from the
        // "contract_number_extra" extra and handed to the presenter; any other result code for
        // that request is ignored.
        if (requestCode == SELECT_CONTRACT_REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    String contractNumber = data.getStringExtra("contract_number_extra");
                    getPresenter().selectContract(contractNumber);
                    break;
            }
        } else if (requestCode == FINGERPRINT_SETTINGS_REQUEST_CODE) {
            mPasswordFragment = null;
            initPasswordFragment();
        }
    }

    @Override
    public void updateProfileView(String username, Drawable profileImageDrawable) {
        TextView usernameTextView = findViewById(R.id.activity_login_registered_profile_username);
        usernameTextView.setText(username);
        ImageView profileImageView = findViewById(R.id.activity_login_registered_profile_image);
        getPresenter().getProfile().fillImageVieWithAvatar(getContext(), profileImageView);
    }

    private void initProfile() {
        getPresenter().loadProfile();
    }

    @Override
    public void onBackPressed() {
        // The fragment is told to cancel fingerprint authentication after the base back handling,
        // so a pending fingerprint prompt does not outlive the screen.
        super.onBackPressed();
        if (mPasswordFragment != null) {
            mPasswordFragment.cancelFingerprintAuthentication();
        }
    }

    private void initPasswordFragment() {
        // Reuses the existing instance when there is one; only a null field causes a new fragment
        // to be built.
        if (mPasswordFragment == null) {
            mPasswordFragment = PasswordFragment.newInstance(true, false, false);
        }
        FragmentHelper.showFragment(this, mPasswordFragment, PasswordFragment.TAG, R.id.activity_login_registered_profile_password_container, false);
    }

    @Override
    public void displayWaitingScreen(@NonNull String requestId, @NonNull String uid, @Nullable String deviceName) {
        // stubbed
    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }

    @Override
    public void showNetworkError(Throwable throwable) {
        super.showNetworkError(throwable);
        // Here the base error display runs first and the password is cleared afterwards; the
        // two-argument overload at the end of the class does the reverse.
        resetPassword();
    }

    /**
     * Guarded because error callbacks may arrive while no fragment is held.
     */
    private void resetPassword() {
        if (mPasswordFragment != null) {
            mPasswordFragment.reset();
        }
    }

    @Override
    public void showNoPhoneError() {
        // stubbed
    }

    @Override
    public void showStrongAuthError(boolean isFromPreco) {
        // stubbed
    }

    @Override
    public void onFillPwdCompleted(String password, int connexionType) {
        // Chooses the path from mTransaction: if it is set, the password validates the stored
        // transaction with "CNX", false and the saved InitResponse; if it is null, a normal
        // authentication runs.
        showProgressDialog();

        if (mTransaction != null) {
            getPresenter().validateAuthenticationFactor(mTransaction, password, "CNX", false, mInitResponse);
        } else {
            authenticate(password, connexionType);
        }
    }

    /**
     * Without a loaded profile there is nothing to authenticate against. The user sees an alert
     * with R.string.error_retry_later, and pressing OK finishes the activity.
     */
    private void authenticate(String password, int connexionType) {
        if (getPresenter().getProfile() != null) {
            showProgressDialog();
            getPresenter().authenticate(password, connexionType);
        } else {
            DialogUtils.showAlertDialog(new LightAlertDialogListener() {
                @Override
                public void onClickPositive() {
                    finish();
                }
            }, this, 0, R.string.error_retry_later, R.string.app_ok, 0, true);
        }
    }

    @Override
    public void showFingerprintLoginError() {
        if (mPasswordFragment != null) {
            mPasswordFragment.displayFingerprintLoginFail();
        }
    }

    @Override
    public void onAuthenticationErrorHandled(boolean returnToPassword) {
        resetPassword();
        if (returnToPassword && mPasswordFragment != null) {
            mPasswordFragment.showKeyboardWithoutFingerprint();
        }
    }

    @Override
    public void resetViewsForSecondAuth(Transaction transaction, InitResponse initResponse) {
        hideProgressDialog();
        resetPassword();
        initToolbar(R.id.activity_login_registered_profile_toolbar, 0, 0);
        mTransaction = transaction;
        mInitResponse = initResponse;
        if (mPasswordFragment != null) {
            // login type 1 is the fingerprint login
            String title = this.getPresenter().getLoginType() == 1
                    ? this.getString(R.string.from_fingerPrint_validation_title)
                    : this.getString(R.string.from_pin_validation_title);
            mPasswordFragment.setDescritionText(title);
            mPasswordFragment.showKeyboardWithoutFingerprint();
            mPasswordFragment.showKeyboardWithoutForgetPasswordTextView();
        }
    }

    @Override
    public void showGenericErrorPopup() {
        // Routes to the base logout error flow with an empty Throwable and the CMS_DEFAULT message
        // source.
        super.onErrorLogout(new Throwable(), WSErrorMsgSource.CMS_DEFAULT);
    }

    @Override
    public void logout() {
        logoutDelegate.logout();
    }

    @Override
    public void onFinalizationSuccess() {
        // After finalization succeeds, the presenter goes on to fetch contracts.
        getPresenter().getContractAfterAF();
    }

    @Override
    public void showFinalizationError(StatusEnum dsp2FinalizationStatus) {
        // TIMEOUT, BLOCKED and CANCELLED each show an icon dialog whose action logs out. LOCKED
        // instead shows a progress dialog and asks the presenter to unenroll with an empty
        // argument. Any other status falls back to the base generic network error.
        switch (dsp2FinalizationStatus) {
            case TIMEOUT:
                DialogUtils.showGenericDialogErrorWithIcon(this, this.getString(R.string.dsp2_validation_timeout_mesg), this::logout);
                break;
            case BLOCKED:
                DialogUtils.showGenericDialogErrorWithIcon(this, this.getString(R.string.error_eligible), this::logout);
                break;
            case LOCKED:
                DialogUtils.showGenericDialogErrorWithIcon(this, this.getString(R.string.dsp2_error_2_code_mpin), () -> {
                    showProgressDialog();
                    getPresenter().unEnroll("");
                });
                break;
            case CANCELLED:
                DialogUtils.showGenericDialogErrorWithIcon(this, this.getString(R.string.operation_refuse_success), this::logout);
                break;
            default:
                super.onNetworkError(new Throwable(), WSErrorMsgSource.CMS_DEFAULT);
                break;
        }
    }

    @Override
    public void showCloudCardError(@NotNull CcmidException error, int requestArrayResult, @Nullable RunnableListener cardErrorDisabledAction) {
        // Passes resetPassword to the base handler as the card-error action, so dismissing the
        // card error clears the password field.
        super.showCloudCardError(error, requestArrayResult, (RunnableListener) this::resetPassword);
    }

    @Override
    public void showNetworkError(Throwable throwable, WSErrorMsgSource source) {
        resetPassword();
        super.showNetworkError(throwable, source);
    }

}
