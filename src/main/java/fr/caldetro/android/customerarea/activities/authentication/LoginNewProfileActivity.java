/*
 * Drives login for a new profile. The login and the password are each entered on a separate screen
 * started for a result, then shown in two rows before the validate button sends both to the
 * presenter. When the presenter asks for a second factor, resetViewsForSecondAuth stores the
 * transaction and init response in fields and opens the password screen in cloud-card mode. That
 * screen's result goes to validateAuthenticationFactor together with the stored values. A
 * successful finalization asks the presenter for the contract, while timeout, blocked and
 * cancelled outcomes show a dialog that logs out, and cloud-card and network errors reopen the
 * second-factor entry while a transaction is stored.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.listeners.RunnableListener;
import fr.caldetro.android.customerarea.managers.BackgroundManager;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.LoginNewProfileContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.LoginNewProfilePresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.views.LoginPwdView;
import fr.caldetro.android.customerarea.views.MarketClientTypeLayout;

import java.util.Objects;

import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.sdk.data.Transaction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoginNewProfileActivity extends BaseLoginProfileActivity<LoginNewProfilePresenter> implements LoginNewProfileContract.View {
    /**
     * Shared by the login entry screen and the login recovery screen, both of which return
     * LOGIN_EXTRA.
     */
    public static final int FILL_LOGIN_REQUEST_CODE = 2;
    public static final int FILL_PASSWORD_REQUEST_CODE = 1;
    /**
     * Request code of the second-factor password entry opened by resetViewsForSecondAuth.
     */
    public static final int FILL_PASSWORD_FOR_CLOUDCARD = 4445;

    /**
     * Transition name set on the market layout so a shared-element transition can match it.
     */
    public static final String MARKET_CHOICE_TRANSITION = "market_choice_transition";

    private View mValidateButton;
    private LoginPwdView mIdView;
    private LoginPwdView mPasswordView;
    private Transaction mTransaction;
    private InitResponse mInitResponse;

    public static Intent createIntent(Context context, MarketTypeEnum marketType) {
        Intent intent = new Intent(context, LoginNewProfileActivity.class);
        // The market type travels as its ordinal and initProfile turns it back into the constant;
        // for example, ordinal 1 comes back as values()[1].
        intent.putExtra("market_type_enum_extra", marketType.ordinal());
        return intent;
    }

    public static void backToActivity(Context context) {
        Intent intent = new Intent(context, LoginNewProfileActivity.class);
        // With both flags, an existing instance is brought to the front and the activities above
        // it are finished, instead of a new instance being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    protected LoginNewProfilePresenter instantiatePresenter() {
        return new LoginNewProfilePresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getXitiManager().sendPage(this, "Connexion::Creation_Profil::Connectez_Vous");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        setContentView(R.layout.activity_login_new_profile);

        // Needs the content view already set, since updateProfile looks up the market layout.
        initProfile();

        initToolbar(R.id.activity_new_login_toolbar, 2, 0);

        initViews();

        // The views must exist before restoring, because both result handlers write into them;
        // empty saved values are ignored by those handlers.
        if (savedInstanceState != null) {
            String login = savedInstanceState.getString("login");
            onFillLoginResult(login);

            String pswd = savedInstanceState.getString("password");
            onFillPasswordResult(pswd);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled child screen leaves the rows unchanged.
        if (RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case FILL_PASSWORD_REQUEST_CODE:
                onFillPasswordResult(data.getStringExtra(FillPasswordActivity.PSWD_EXTRA));
                break;
            case FILL_LOGIN_REQUEST_CODE:
                onFillLoginResult(data.getStringExtra(FillLoginActivity.LOGIN_EXTRA));
                break;
            case FILL_PASSWORD_FOR_CLOUDCARD:
                onFillLoginResult(data.getStringExtra(FillLoginActivity.LOGIN_EXTRA));
                // The progress dialog is shown before the call; the presenter's callbacks end the
                // flow through success or one of the error handlers.
                showProgressDialog();
                // requireNonNull throws if the returned intent holds no password, so a result
                // without PSWD_EXTRA fails here rather than in the presenter.
                getPresenter().validateAuthenticationFactor(mTransaction, Objects.requireNonNull(data.getStringExtra(FillPasswordActivity.PSWD_EXTRA)), "CNX", false, mInitResponse);
                break;
            case 3:
                // The contract number from the result is handed to the presenter for selection.
                getPresenter().selectContract(data.getStringExtra("contract_number_extra"));
                break;
            default:
                // Nothing to do
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both texts are saved so onCreate can refill the rows after the activity is recreated.
        outState.putString("login", mIdView.getLoginPwdText().toString());
        outState.putString("password", mPasswordView.getLoginPwdText().toString());
    }

    @Override
    public void updateProfile(MarketTypeEnum marketType) {
        MarketClientTypeLayout layout = findViewById(R.id.activity_login_profile_view);
        layout.compileClientType(marketType);
        ViewCompat.setTransitionName(layout, MARKET_CHOICE_TRANSITION);
    }

    @Override
    public void showWsError(WSException wsException) {
        super.showWsError(wsException);
        // Marks both rows incorrect after a web-service error; the next validate tap clears the
        // mark.
        changeInputViewsStatus(true);
    }

    @Override
    public void onForceChangePasswordError() {
        // Clears the password row before the base handling runs.
        mPasswordView.setLoginPwdText(null);
        super.onForceChangePasswordError();
    }

    @Override
    public void resetViewsForSecondAuth(Transaction transaction, InitResponse initResponses) {
        // Kept so the error handlers can reopen the second-factor entry with the same transaction
        // and response.
        mTransaction = transaction;
        mInitResponse = initResponses;

        startActivityForResult(FillPasswordActivity.createIntent(this, true, initResponses), FILL_PASSWORD_FOR_CLOUDCARD);
    }

    private void onFillLoginResult(String login) {
        // A null or empty result leaves the row and the button as they are, which also covers
        // empty saved state.
        if (!TextUtils.isEmpty(login)) {
            mIdView.setLoginPwdText(login);
            mIdView.setActivated();
            changeValidateButtonStatus();
        }
    }

    private void onFillPasswordResult(String password) {
        if (!TextUtils.isEmpty(password)) {
            mPasswordView.setLoginPwdText(password);
            mPasswordView.setActivated();
            // Each successful fill rechecks the button, so filling the login after the password
            // still leaves it enabled.
            changeValidateButtonStatus();
        }
    }

    private void initProfile() {
        // We check extra to get profile
        int marketTypeEnum = getIntent().getIntExtra("market_type_enum_extra", 0);
        // An absent extra gives index 0, the first constant; an index beyond values() throws
        // ArrayIndexOutOfBoundsException.
        MarketTypeEnum marketType = MarketTypeEnum.values()[marketTypeEnum];

        getPresenter().initProfile(marketType);
        updateProfile(marketType);
    }

    private void initViews() {
        BackgroundManager.setBackground(findViewById(R.id.activity_new_login_layout));
        initIdView();
        initPasswordView();
        initValidateButton();
    }

    private void initValidateButton() {
        mValidateButton = findViewById(R.id.activity_login_validate_button);
        // Stays disabled until changeValidateButtonStatus sees a password.
        mValidateButton.setEnabled(false);

        mValidateButton.setOnClickListener(v -> {
            // Clears any incorrect mark from the previous attempt before authenticating with the
            // texts of both rows.
            changeInputViewsStatus(false);
            showProgressDialog();
            getPresenter().authenticate(mIdView.getLoginPwdText().toString(), mPasswordView.getLoginPwdText().toString());
        });
    }

    private void changeValidateButtonStatus() {
        // The button stays disabled while the password field is empty
        if (TextUtils.isEmpty(mPasswordView.getLoginPwdText())) {
            mValidateButton.setEnabled(false);
        } else {
            mValidateButton.setEnabled(true);
        }
    }

    private void changeInputViewsStatus(boolean isIncorrect) {
        mIdView.setInputViewIncorrect(isIncorrect);
        mPasswordView.setInputViewIncorrect(isIncorrect);
    }

    private void initIdView() {
        mIdView = findViewById(R.id.activity_login_id_view);
        mIdView.setOnClickActivated(false);
        // The row starts deactivated; onFillLoginResult activates it once a login comes back.
        mIdView.setDeactivated();

        mIdView.setForgetOnClickListener(v -> startActivityForResult(RecoverIdActivity.createIntent(LoginNewProfileActivity.this), FILL_LOGIN_REQUEST_CODE));
        TextView mIdTextView = mIdView.findViewById(R.id.loginpwd_text);
        // Tapping the text opens the login screen prefilled with the current login; both this and
        // the forgot link report under FILL_LOGIN_REQUEST_CODE.
        mIdTextView.setOnClickListener(view -> startActivityForResult(FillLoginActivity.createIntent(LoginNewProfileActivity.this, mIdView.getLoginPwdText().toString()), FILL_LOGIN_REQUEST_CODE));
    }

    private void initPasswordView() {
        mPasswordView = findViewById(R.id.activity_login_pwd_view);
        mPasswordView.setOnClickActivated(false);

        mPasswordView.setPasswordInput();
        mPasswordView.setDeactivated();

        mPasswordView.setForgetOnClickListener(v -> RecoverPasswordActivity.startActivity(getContext()));
        TextView mPasswordTextView = mPasswordView.findViewById(R.id.loginpwd_text);
        // Opens the password screen in non-cloud mode; mInitResponse is still null unless a
        // second-factor step has stored one.
        mPasswordTextView.setOnClickListener(view -> startActivityForResult(FillPasswordActivity.createIntent(LoginNewProfileActivity.this, false, mInitResponse), FILL_PASSWORD_REQUEST_CODE));
    }

    @Override
    public void showGenericErrorPopup() {
        // Routes to the base logout-on-error handling with a fresh Throwable and the default
        // message source.
        super.onErrorLogout(new Throwable(), WSErrorMsgSource.CMS_DEFAULT);
    }

    @Override
    public void displayWaitingScreen(@NonNull String requestId, @NonNull String uid, @Nullable String deviceName) {
    }

    @Override
    public void logout() {
        logoutDelegate.logout();
    }

    @Override
    public void onAuthenticationErrorHandled(boolean authenticationErrorHandled) {
    }

    @Override
    public void onFinalizationSuccess() {
        getPresenter().getContractAfterAF();
    }

    @Override
    public void showFinalizationError(StatusEnum statusEnum) {
        // TIMEOUT, BLOCKED and CANCELLED each show a dialog whose callback logs out. LOCKED
        // instead shows progress and asks the presenter to unenrol, and any other status falls
        // back to the generic network error.
        switch (statusEnum) {
            case TIMEOUT:
                DialogUtils.showGenericDialogErrorWithIcon(LoginNewProfileActivity.this, getString(R.string.dsp2_validation_timeout_mesg), this::logout);
                break;
            case BLOCKED:
                DialogUtils.showGenericDialogErrorWithIcon(LoginNewProfileActivity.this, getString(R.string.error_eligible), this::logout);
                break;
            case LOCKED:
                DialogUtils.showGenericDialogErrorWithIcon(LoginNewProfileActivity.this, getString(R.string.dsp2_error_2_code_mpin), () -> {
                    showProgressDialog();
                    getPresenter().unEnroll("");
                });
                break;
            case CANCELLED:
                DialogUtils.showGenericDialogErrorWithIcon(LoginNewProfileActivity.this, getString(R.string.operation_refuse_success), this::logout);
                break;
            default:
                super.onNetworkError(new Throwable(), WSErrorMsgSource.CMS_DEFAULT);
                break;
        }
    }

    @Override
    public void showCloudCardError(@NotNull CcmidException ccmidException, int nbRemainingAttempt, @Nullable RunnableListener callbackPositiveButton) {
        // The callback passed in is replaced by one that reopens the cloud-card password entry
        // with the stored transaction.
        super.showCloudCardError(ccmidException, nbRemainingAttempt, (RunnableListener) () -> resetViewsForSecondAuth(mTransaction, mInitResponse));
    }

    @Override
    public void showNetworkError(Throwable e, WSErrorMsgSource wsErrorMsgSource) {
        // With a stored transaction, the second-factor entry is reopened before the error is
        // shown; before that step, nothing is relaunched.
        if (mTransaction != null) {
            resetViewsForSecondAuth(mTransaction, mInitResponse);
        }

        super.showNetworkError(e, wsErrorMsgSource);

    }

    @Override
    public void showFingerprintLoginError() {
    }

    @Override
    public void showNoPhoneError() {
    }

    @Override
    public void showStrongAuthError(boolean success) {
    }
}
