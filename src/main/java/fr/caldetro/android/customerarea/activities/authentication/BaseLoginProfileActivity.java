/*
 * Shared base for the login and registration screens that turns the presenter's authentication
 * outcomes into follow-up screens and dialogs, then feeds their results back. Each display method
 * starts its screen with a request code. onActivityResult sorts the results by that code and
 * either calls the presenter (getContractAfterAF, authenticate, checkStrongAuthRequirements) or
 * opens the mandatory enrolment tutorial. An error with code UAUT234 becomes a forced password
 * change, and the login response that comes back from it re-enters the strong-authentication
 * check.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.cloudcard.CloudCardActivity;
import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginContract;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse;
import fr.caldetro.android.customerarea.dsp2.enrollment.RegisterTutorialActivity;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.BaseLoginContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.BaseLoginPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;

import java.util.ArrayList;

/**
 * Base activity to manage the authentication steps shared between login and registration process
 */
public abstract class BaseLoginProfileActivity<P extends BaseLoginPresenter<?>> extends CloudCardActivity<P> implements BaseLoginContract.View {

    /**
     * Request codes that tell onActivityResult which screen returned. The trust-device screen and
     * the optional tutorial both use code 6, so their results take the same branches.
     */
    protected static final int SELECT_CONTRACT_REQUEST_CODE = 3;
    protected static final int REQUEST_CODE_ENROLEMENT = 4;
    protected static final int REQUEST_CODE_CONNEXION = 5;
    protected static final int REQUEST_CODE_OPTIONNAL_ENROLEMENT = 6;
    protected static final int REQUEST_CODE_CHANGE_PASSWORD = 7;

    @Override
    public void displayCGU(boolean isFromAF) {
        CGUValidationActivity.startActivity(this, isFromAF);
    }

    @Override
    public void displayPostLogin(boolean isFromAF) {
        startActivity(PostLoginActivity.newIntent(this));
    }

    @Override
    public void displayNoContract() {

        DialogUtils.showAlertDialog(this, 0, R.string.msg_error_contract_profil, R.string.apps_ok_understand);
    }

    @Override
    public void displayContractChoice(ArrayList<LoginContract> loginContratList) {

        startActivityForResult(SelectContractActivity.createIntent(this, loginContratList), SELECT_CONTRACT_REQUEST_CODE);
    }

    @Override
    public void displayTrustDeviceActivity(@NonNull Intent intent) {

        startActivityForResult(intent, REQUEST_CODE_OPTIONNAL_ENROLEMENT);
    }

    @Override
    public void displayOptionalTutorialActivity(@NonNull Intent intent) {

        startActivityForResult(intent, REQUEST_CODE_OPTIONNAL_ENROLEMENT);
    }

    @Override
    public void displayMandatoryTutorialActivity(@NonNull Intent intent) {

        startActivityForResult(intent, REQUEST_CODE_ENROLEMENT);
    }

    @Override
    public void displayChangePhoneActivity(@NonNull Intent intent) {

        startActivityForResult(intent, REQUEST_CODE_CONNEXION);
    }

    @Override
    public void showWsError(WSException wsException) {

        // A null exception, or any other error code, goes to the inherited handling. Only UAUT234
        // opens the forced password change dialog.
        if (wsException != null && "UAUT234".equals(wsException.getErrorCode())) {
            onForceChangePasswordError();
        } else {
            super.showWsError(wsException);
        }
    }

    @Override
    public void onForceChangePasswordError() {

        DialogManager dialogManager = new DialogManager();
        // The dialog is given REQUEST_CODE_CHANGE_PASSWORD, so the change-password screen's result
        // comes back through onChangePasswordResult.
        dialogManager.showForcePasswordChange(this, REQUEST_CODE_CHANGE_PASSWORD);
    }
    
    @Override
    public void displayGenericErrorAndLogout() {
        // Logs out through the inherited error path, using a new empty Throwable and the default
        // CMS message source.
        super.onErrorLogout(new Throwable(), WSErrorMsgSource.CMS_DEFAULT);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branch order matters. A successful mandatory or optional enrolment fetches the contract,
        // so the later optional-enrolment branch only ever sees results that are not OK.
        if ((requestCode == REQUEST_CODE_ENROLEMENT || requestCode == REQUEST_CODE_OPTIONNAL_ENROLEMENT) && resultCode == Activity.RESULT_OK) {
            getPresenter().getContractAfterAF();
        } else if (requestCode == REQUEST_CODE_CONNEXION) {
            onConnexionResult(resultCode, data);
        } else if (requestCode == REQUEST_CODE_OPTIONNAL_ENROLEMENT) {
            onOptionalEnrollmentResult(resultCode, data);
        } else if (requestCode == REQUEST_CODE_CHANGE_PASSWORD) {
            onChangePasswordResult(resultCode, data);
        }
    }

    /**
     * Acts only on an OK result that has data. If KEY_GET_CONTRAT_AF is present, the contract is
     * fetched only when its value equals 123; a missing value reads as -1 and does nothing.
     * Otherwise a true EXTRA_FORECE_INIT_AF starts the mandatory enrolment tutorial.
     */
    private void onConnexionResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("KEY_GET_CONTRAT_AF")) {
                if (123 == data.getIntExtra("KEY_GET_CONTRAT_AF", -1)) {
                    getPresenter().getContractAfterAF();
                }
            } else if (data.getBooleanExtra("EXTRA_FORECE_INIT_AF", false)) {
                Boolean topCTRLRisque = getTopCTRLRisque();
                // Builds strong-auth data with both flags true, the cached risk flag (which may be
                // null) and an empty last argument. It goes through
                // displayMandatoryTutorialActivity, so the tutorial reports back under
                // REQUEST_CODE_ENROLEMENT.
                AuthentificationForte authentificationForte = new AuthentificationForte(true, true, topCTRLRisque, "");
                Intent intent = RegisterTutorialActivity.newIntent(this, true, authentificationForte);
                displayMandatoryTutorialActivity(intent);
            }
        }
    }


    /**
     * Acts only on a cancelled optional enrolment. If the result asks for forced enrolment, the
     * mandatory tutorial starts; otherwise the presenter runs authentication again. Any other
     * result code is ignored.
     */
    private void onOptionalEnrollmentResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            if (data != null && data.getBooleanExtra("EXTRA_FORECE_INIT_AF", false)) {
                Boolean topCTRLRisque = getTopCTRLRisque();
                AuthentificationForte authentificationForte = new AuthentificationForte(true, true, topCTRLRisque, "");
                Intent intent = RegisterTutorialActivity.newIntent(this, true, authentificationForte);
                displayMandatoryTutorialActivity(intent);
            } else {
                getPresenter().authenticate();
            }
        }
    }

    private void onChangePasswordResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // This JSON comes from ChangePasswordActivity. That screen serialises its login
            // response into this extra when the response has no client info and there is no
            // contract number.
            String json = data.getStringExtra(ChangePasswordActivity.EXTRA_LOGIN_RESPONSE_AS_JSON);
            LoginResponse loginResponse = ParserJacksonHelper.parse(LoginResponse.class, json);
            AuthentificationForte authentificationForte = loginResponse.getAuthentificationForte();
            // Nothing more happens when the response has no strong-auth data. Otherwise the
            // response is stored on the presenter first, then the progress dialog appears and the
            // strong-auth check runs.
            if (authentificationForte != null) {
                getPresenter().setLoginResponse(loginResponse);

                showProgressDialog();
                getPresenter().checkStrongAuthRequirements(this, authentificationForte);
            }
        }
    }

    /**
     * Reads the risk flag from the session's strong-authentication cache. It returns null, not
     * false, when nothing is cached, and that null is passed on into AuthentificationForte.
     */
    private Boolean getTopCTRLRisque() {
        AuthentificationForte strongAuthData = getPresenter()
                .getCachesProvider()
                .getSessionCache()
                .getStrongAuthenticationCache()
                .getStrongAuthData();
        if (strongAuthData != null) {
            return strongAuthData.getTopCTRLRisque();
        } else {
            return null;
        }
    }

    @Override
    public void showSpecificError(String msgErrorFromWS, boolean callLogout) {
        // The logout runs from the dialog's callback, and only when callLogout is true.
        DialogUtils.showGenericDialogErrorWithIcon(
                getContext(),
                msgErrorFromWS,
                () -> {
                    if (callLogout) {
                        logoutDelegate.logout();
                    }
                });
    }

    @Override
    public boolean isConnectedActivity() {
        // Returns false for this base and for every subclass that does not override it.
        return false;
    }
}
