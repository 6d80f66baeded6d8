/*
 * Walks the user through changing the personal code in up to four flipper steps: current code, new
 * code, confirmation and, when the presenter asks for it, birth date. The presenter is built with
 * the forced-update flag from the launching intent and loads the prerequisites. It then calls
 * displayChangePasswordSteps to size the toolbar and show the flipper, and moves between steps
 * through displayStepView. Each step's keyboard or date picker pushes its input back into the
 * presenter. On success a dialog closes the screen: the regular flow may open fingerprint
 * activation, while the forced flow goes to post-login, to profile selection or back to the caller
 * with the login response as JSON.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.JsonProcessingException;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.fingerprint.FingerprintActivationActivity;
import fr.caldetro.android.customerarea.cloudcard.CloudCardActivity;
import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginResponse;
import fr.caldetro.android.customerarea.dialogs.CustomDialog;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.ChangePasswordContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.ChangePasswordPresenter;
import fr.caldetro.android.customerarea.views.passwordkeyboard.PasswordInputView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * This activity allow the user to change his authentication code
 */
public class ChangePasswordActivity extends CloudCardActivity<ChangePasswordPresenter> implements ChangePasswordContract.View {

    /**
     * Result extra that BaseLoginProfileActivity.onChangePasswordResult reads to rebuild the login
     * response.
     */
    public static final String EXTRA_LOGIN_RESPONSE_AS_JSON = "loginExtra";

    /**
     * Read in instantiatePresenter. When the extra is absent the value is false, which gives the
     * regular flow.
     */
    private static final String EXTRA_FORCE_UPDATE = "isForcedUpdateExtra";

    /**
     * Step indices are also flipper child indices, and index plus one is the toolbar step
     * position. For example, the confirmation step 2 is child 2 and toolbar step 3.
     */
    public static final int FILL_CURRENT_PASSWORD_STEP = 0;
    public static final int FILL_NEW_PASSWORD_STEP = 1;
    public static final int FILL_CONFIRM_NEW_PASSWORD_STEP = 2;
    public static final int FILL_BIRTH_DAY_STEP = 3;

    private ViewFlipper mFlipperView;
    private TextView mErrorTextView;

    /**
     * Creates the intent for the change password activity
     *
     * @param context         The context
     * @param isForcedUpdate  <i>true to create the intent for a forced update</i>
     * @return The created intent
     */
    public static Intent createIntent(Context context, boolean isForcedUpdate) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra(EXTRA_FORCE_UPDATE, isForcedUpdate);
        return intent;
    }

    /**
     * Starts an activity
     *
     * @param context The context
     * @param isForcedUpdate <i>true to create the intent for a forced update</i>
     */
    public static void startActivity(Context context, boolean isForcedUpdate) {
        context.startActivity(createIntent(context, isForcedUpdate));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        initToolbar(R.id.activity_modify_password_toolbar, 5, 0);

        initViews();

        // A progress dialog is shown before the presenter loads. The flipper is made visible only
        // later, in displayChangePasswordSteps.
        loadUserPasswordInfo();
    }

    /**
     * Loads the user's password info
     */
    private void loadUserPasswordInfo() {
        showProgressDialog();
        getPresenter().loadPreChangePassword();
    }

    @Override
    @NonNull
    protected ChangePasswordPresenter instantiatePresenter() {
        boolean isForcedUpdate = getIntent().getBooleanExtra(EXTRA_FORCE_UPDATE, false);
        return new ChangePasswordPresenter(isForcedUpdate);
    }

    @Override
    public void onBackPressed() {

        // Try to display previous step
        if (!displayPreviousStep()) {
            // No previous, back
            super.onBackPressed();
        }
    }

    /**
     * Display the previous step of the password modification if any
     *
     * @return *true* if the previous step is displayed, *false* otherwise
     */
    private boolean displayPreviousStep() {

        // Example: on the confirmation page (child 2), back shows step 1 and runs its setup again.
        // On step 0 the method returns false and the activity handles back normally.
        int stepDisplayed = mFlipperView.getDisplayedChild();

        if (stepDisplayed > 0) {

            // Display previous step
            int stepToDisplay = --stepDisplayed;

            displayStepView(stepToDisplay);

            return true;
        }

        return false;
    }

    /**
     * Initialise all views
     */
    private void initViews() {
        mFlipperView = findViewById(R.id.activity_modify_password_flipper);
        mErrorTextView = findViewById(R.id.activity_modify_password_step_error_text);
    }

    @Override
    public void displayChangePasswordSteps(boolean requiresAge) {

        // Add steps if required
        toolbar.setStepCount((requiresAge ? 3 : 2) + 1);

        mFlipperView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayStepView(int index) {

        // Each case rebuilds its page, so returning to a step through back or after an error sets
        // up its input again and resends its analytics tag. An unknown index skips setup but still
        // activates toolbar step index + 1 and flips to that child.
        switch (index){
            case FILL_CURRENT_PASSWORD_STEP:
                initFillCurrentPasswordStep();
                break;

            case FILL_NEW_PASSWORD_STEP:
                initFillNewPasswordStep();
                break;

            case FILL_CONFIRM_NEW_PASSWORD_STEP:
                initFillConfirmNewPasswordStep();
                break;

            case FILL_BIRTH_DAY_STEP:
                initFillBirthdayPasswordStep();
                break;
        }

        // Increase step position and activate it
        toolbar.setStepActivate(index + 1);

        mFlipperView.setDisplayedChild(index);
    }

    @Override
    public void displayForceChangePasswordSuccess(LoginResponse loginResponse, boolean fingerprintAvailable, String contractNumber) {
        // Forced-flow success: both dialog buttons end in openPostForceChangePasswordPage. When
        // fingerprint is available, the positive button first asks the presenter to load
        // fingerprint onboarding info.
        CustomDialog customDialog = fingerprintAvailable ? new DialogManager().getChangePasswordFingerprintDialog(this) :
                new DialogManager().getChangePasswordRegularDialog(this);
        customDialog.setListener(new AlertDialogListener() {

            @Override
            public void onClickPositive() {
                if (fingerprintAvailable) {
                    getPresenter().loadFingerprintOnboardingInfo();
                }
                openPostForceChangePasswordPage(loginResponse, contractNumber);
            }

            @Override
            public void onClickNegative() {
                openPostForceChangePasswordPage(loginResponse, contractNumber);
            }
        });

        customDialog.show(getSupportFragmentManager(), "changePasswordSuccessDialog");
        // Send XITI for popin
        getXitiManager().sendPage(this, "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::PopUp_Confirmation");
    }

    @Override
    public void onNetworkError(Throwable t, @NonNull WSErrorMsgSource wsErrorMsgSource) {

        // The screen finishes once the network error alert runs its callback.
        getWsAlertDelegate().showNetworkError(t, wsErrorMsgSource, this::finish);
    }

    /**
     * Chooses where to go next. Client info in the response leads to post-login; otherwise a
     * non-empty contract number opens profile selection; otherwise the response goes back to the
     * caller as JSON. finish runs on every branch, so this screen always leaves the stack.
     */
    private void openPostForceChangePasswordPage(LoginResponse loginResponse, String contractNumber) {
        if (loginResponse.getInfoClient() != null) {
            startActivity(PostLoginActivity.newIntent(this));

        } else if (!TextUtils.isEmpty(contractNumber)) {
            startActivity(ListProfilesActivity.createSelectProfileIntent(this, contractNumber, true, false));
        } else {
            Intent intent = null;
            try {
                intent = new Intent().putExtra(EXTRA_LOGIN_RESPONSE_AS_JSON,
                        ParserJacksonHelper.getAsJson(loginResponse));
            } catch (JsonProcessingException e) {
                // If serialisation throws, the error is logged and RESULT_OK is set with a null
                // data intent.
                GlobalLogger.log(e);
            }
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void displayChangePasswordSuccess(boolean fingerprintAvailable, String newPassword) {

        // Regular-flow success: both dialog buttons close the screen, and the positive button
        // first opens fingerprint activation when it is available.
        CustomDialog customDialog = fingerprintAvailable ? new DialogManager().getChangePasswordFingerprintDialog(this) :
                new DialogManager().getChangePasswordRegularDialog(this);
        customDialog.setListener(new AlertDialogListener() {

            @Override
            public void onClickPositive() {
                if (fingerprintAvailable) {
                    // The new code is handed to fingerprint activation, and finish runs right
                    // after, so this screen does not stay underneath.
                    FingerprintActivationActivity.startActivity(getContext(), newPassword);
                }

                // Exit activity
                finish();
            }

            @Override
            public void onClickNegative() {

                // Exit activity
                finish();
            }
        });

        customDialog.show(getSupportFragmentManager(), "changePasswordSuccessDialog");
        // Send XITI for popin
        getXitiManager().sendPage(this, "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::PopUp_Confirmation");
    }

    /**
     * The screen goes back to the current-code step before the message is set, because that step's
     * setup clears the error text. The other order would erase the message. The CMS lookup for the
     * error code is given the retry-later string as its default.
     */
    @Override
    public void displayChangePasswordError(WSException exception) {

        // Display the first step
        displayStepView(FILL_CURRENT_PASSWORD_STEP);

        // Get the CMS message for this error code
        String errorCMSMessage = getWsAlertDelegate().getErrorCMSMessageFromCode(exception.getErrorCode(),R.string.error_retry_later);

        // Display the error message
        setChangePasswordError(errorCMSMessage);

        // Send XITI for popin
        getXitiManager().sendPage(this, "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape2_Erreur_Nouveau_Code");
    }

    @Override
    public void showErrorAndLogout() {
        // Logs out through the inherited error path, using a new empty Throwable and the default
        // CMS message source.
        super.onErrorLogout(new Throwable(), WSErrorMsgSource.CMS_DEFAULT);
    }

    @Override
    public void logout() {
        logoutDelegate.logout();
    }

    /**
     * Init the fill current password step
     */
    private void initFillCurrentPasswordStep() {

        // Remove password error
        clearChangePasswordError();
        
        // Init keyboard
        PasswordInputView keyBoardView = findViewById(R.id.activity_modify_password_fillCurrentPassword_keyboard);
        // The keyboard sends the entered code to setCurrentPassword. Any earlier error text has
        // already been cleared by this point.
        keyBoardView.initKeyboard(text -> getPresenter().setCurrentPassword(text), false, true);

        // Send XITI
        getXitiManager().sendPage(this, "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape1_Saisie_Code_Actuel");
    }

    /**
     * Init the fill new password step
     */
    private void initFillNewPasswordStep() {
        // Init keyboard
        PasswordInputView keyBoardView = findViewById(R.id.activity_modify_password_fillNewPassword_keyboard);
        // The new code goes to setNewPassword and, on the next page, its confirmation goes to
        // setConfirmNewPassword. This screen does not compare the two.
        keyBoardView.initKeyboard(text -> getPresenter().setNewPassword(text), true, true);

        // Send XITI
        getXitiManager().sendPage(this, "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape2_Saisie_Nouveau_Code");
    }

    /**
     * Init the confirm new password step
     */
    private void initFillConfirmNewPasswordStep() {
        // Init keyboard
        PasswordInputView confirmKeyBoardView = findViewById(R.id.activity_modify_password_confirmNewPassword_keyboard);
        confirmKeyBoardView.initKeyboard(text -> getPresenter().setConfirmNewPassword(text), true, true);

        // Send XITI
        getXitiManager().sendPage(this, "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape3_Saisie_Confirmation_Nouveau_Code");
    }

    /**
     * Init the fill birthday step
     */
    private void initFillBirthdayPasswordStep() {
        // Find the age date
        Calendar maxCalendar = Calendar.getInstance();
        // The picker defaults to today's day and month eighteen years back. A user who never
        // touches the picker therefore submits that date, because the presenter is given it up
        // front.
        maxCalendar.add(Calendar.YEAR, -18);

        // Init dateTextView
        TextView dateTextView = findViewById(R.id.activity_modify_password_fillBirthDay_birth_text);
        
        // Init datePicker
        DatePicker datePicker = findViewById(R.id.activity_modify_password_fillBirthDay_birth_picker);
        // Every change in the picker updates both the shown text and the presenter's birthday.
        datePicker.init(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH),
                (picker, year, monthOfYear, dayOfMonth) -> {
                    dateTextView.setText(buildDisplayedDate(year, monthOfYear, dayOfMonth));
                    getPresenter().setBirthDay(year, monthOfYear, dayOfMonth);
                });

        // Init date text view
        dateTextView.setText(buildDisplayedDate(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH)));

        // The change request is sent only from this button, after a progress dialog is shown.
        findViewById(R.id.activity_modify_password_fillBirthDay_validate_btn).setOnClickListener(v -> {

            // Show a loading dialog
            showProgressDialog();

            // Send modification
            getPresenter().changeUserPassword();
        });

        // Set default birthday
        getPresenter().setBirthDay(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH));

        // Send XITI
        getXitiManager().sendPage(this, "Mon_Profil::Parametres_Profil::Modifier_Code_Perso::Etape_Fin_Date_Naissance");
    }

    /**
     * Builds the date string to display from the given parameters
     */
    private String buildDisplayedDate(int year, int monthOfYear, int dayOfMonth) {
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        // Month names come from the default locale, and the picker's month is zero-based. For
        // example, (year, 0, 5) gives "5", then the first month name, then the year.
        return dayOfMonth + " " + months[monthOfYear] + " " + year;
    }

    /**
     * Sets the change password error message
     */
    private void setChangePasswordError(String errorMessage) {

        // Display the message
        mErrorTextView.setText(errorMessage);
        mErrorTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Clear the password error
     */
    private void clearChangePasswordError() {

        // The error view is hidden and emptied together, so a later step never shows a stale
        // message.
        mErrorTextView.setVisibility(View.GONE);

        mErrorTextView.setText(null);
    }
}
