/*
 * Walks a signed-out user through password recovery on one screen. A ViewFlipper shows an
 * individual identity form (child 0), a professional form (child 1) or a choice of phone (child
 * 2), and the presenter, built from the EXTRA_IS_PRO flag, picks the step through displayStepView.
 * Each form step binds its own views into shared fields, resets them, and attaches one shared text
 * watcher that enables the validate button only while every field matches its regex for the child
 * currently shown. Validating sends the fields to the presenter, and picking a phone asks it to
 * recover the password by that OTP type; on success a dialog leads to the login profile screen.
 * The back callback is enabled only on the phone step, where it reopens the form matching the
 * flag.
 */
package fr.caldetro.android.customerarea.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.authentication.activities.LoginNewProfileActivity;
import fr.caldetro.android.customerarea.core.network.models.otp.OTPType;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.helpers.KeyboardHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.RecoverPasswordContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.RecoverPasswordPresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.views.CivilityView;
import fr.caldetro.android.customerarea.views.ItemPhoneView;

import java.util.regex.Pattern;

public class RecoverPasswordActivity extends BaseActivity<RecoverPasswordPresenter> implements RecoverPasswordContract.View {

    /**
     * Holds the three steps in display order; its displayed child index is read by the text
     * watcher and by onBackInvoked to tell which step is active.
     */
    public ViewFlipper mFlipperView;
    protected CivilityView mMadame;
    protected CivilityView mMister;
    public TextInputEditText mFirstNameTextInputEditText;
    public TextInputLayout mFirstNameTextInputLayout;
    public TextInputEditText mNameTextInputEditText;
    public TextInputLayout mNameTextInputLayout;
    public TextInputEditText mSirenNumberTextInputEditText;
    public TextInputLayout mSirenNumberTextInputLayout;
    public TextInputEditText mCompanyNameTextInputEditText;
    public TextInputLayout mCompanyNameTextInputLayout;
    public TextInputEditText mZipCodeTextInputEditText;
    public TextInputLayout mZipCodeTextInputLayout;
    /**
     * Shared by both forms: initFillPartFormStep and initFillProFormStep each point these at their
     * own client id and zip code views, so they refer to the form initialised last.
     */
    public TextInputEditText mClientIdTextInputEditText;
    public TextInputLayout mClientIdTextInputLayout;

    /**
     * Assigned only in initSelectPhoneStep, so displayClientPhones and onPhoneItemClick need step
     * 2 to have been initialised first or they dereference null.
     */
    public ItemPhoneView mPhoneView;
    public ItemPhoneView mMobilePhoneView;

    /**
     * Points at the validate button of whichever form was initialised last;
     * updateValidateButtonState writes to it.
     */
    public Button mButton;
    public TextView mHelpTextView;

    /**
     * One instance attached to every form input; it is created in initViews, so displayStepView
     * must not run before initViews.
     */
    public ValidateButtonStateWatcher mValidateButtonStateWatcher;

    @NonNull
    public static Intent newInstance(@NonNull Context context, boolean isProfessional) {
        // The EXTRA_IS_PRO key written here is read back in instantiatePresenter and
        // onBackInvoked, so all three places must use the same string.
        Intent intent = new Intent(context, RecoverPasswordActivity.class);
        intent.putExtra("EXTRA_IS_PRO", isProfessional);
        return intent;
    }

    /**
     * Opens the recovery in the individual flow (no "EXTRA_IS_PRO" extra).
     */
    public static void startActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, RecoverPasswordActivity.class));
    }

    @Override
    @NonNull
    public RecoverPasswordPresenter instantiatePresenter() {
        // A missing extra gives false, so launches through startActivity get the individual flow.
        boolean isProfessional = getIntent().getBooleanExtra("EXTRA_IS_PRO", false);
        return new RecoverPasswordPresenter(isProfessional);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // mOnBackPressedCallback is a field initialiser, so it already exists here; it starts
        // disabled, so back keeps its default behaviour until step 2 is displayed.
        getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);
        setContentView(R.layout.activity_recover_password);
        initToolbar(R.id.activity_recover_password_toolbar, 2, R.string.forgotten_code_recovery_selection_mode_toolbar_title);
        // initViews runs before the presenter is asked to load, because the step callbacks that
        // loading may trigger use mFlipperView and mValidateButtonStateWatcher.
        initViews();
        getPresenter().loadRecoverPasswordInfo();
    }

    public final void initViews() {
        mFlipperView = findViewById(R.id.activity_recover_password_flipper);
        mValidateButtonStateWatcher = new ValidateButtonStateWatcher();
    }

    @Override
    public void displayRecoverPasswordForms(boolean isPro) {
        // Only reveals the flipper; the step inside it is chosen by displayStepView.
        mFlipperView.setVisibility(View.VISIBLE);
    }

    // Steps: 0 = individual form, 1 = professional form, 2 = phone selection
    @Override
    public void displayStepView(int position) {
        // The child is switched before the step is initialised, so the watcher, which reads
        // getDisplayedChild, validates the form that is now shown.
        mFlipperView.setDisplayedChild(position);
        // On the phone step, back returns to the identity form instead of leaving the screen.
        mOnBackPressedCallback.setEnabled(position == 2);
        // Entering a step again, for example through back, reruns its init, which rebinds the
        // views and resets the inputs.
        switch (position) {
            case 0:
                initFillPartFormStep();
                break;
            case 1:
                initFillProFormStep();
                break;
            case 2:
                initSelectPhoneStep();
                break;
            default:
                break;
        }
    }

    @Override
    public void displayClientPhones(String mobilePhone, String landlinePhone) {
        // TextUtils.isEmpty treats null and "" alike, so a missing number hides its row; for
        // example, a mobile number with no landline shows only the mobile row.
        if (!TextUtils.isEmpty(landlinePhone)) {
            mPhoneView.setPhoneNumberHidden(landlinePhone);
            mPhoneView.setVisibility(View.VISIBLE);
        } else {
            mPhoneView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mobilePhone)) {
            mMobilePhoneView.setPhoneNumberHidden(mobilePhone);
            mMobilePhoneView.setVisibility(View.VISIBLE);
        } else {
            mMobilePhoneView.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayNoClientPhones() {
        DialogManager dialogManager = new DialogManager();
        dialogManager.showOTPNoPhoneNumbersDialog(this);
    }

    @Override
    public void displayRecoverPasswordSuccess(@NonNull OTPType phoneType) {
        DialogManager dialogManager = new DialogManager();
        // Only the positive button acts; the negative one leaves the user on this screen.
        dialogManager.showRecoverPasswordSuccessDialog(this, phoneType, new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                Intent intent = LoginNewProfileActivity.newIntent(getContext());
                // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing
                // LoginNewProfileActivity, this one included, and reuses that instance rather than
                // stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            @Override
            public void onClickNegative() {
            }
        });
    }

    @Override
    public void displayPopupErrorPM() {
        DialogUtils.showGenericDialogErrorWithIcon(this, getString(R.string.forgetten_code_error_pm));
    }

    public final void initSelectPhoneStep() {
        // Hides the keyboard left open by the form just submitted.
        KeyboardHelper.hideSoftInputFromWindow(this);
        mPhoneView = findViewById(R.id.include_confirm_phone_item_phone);
        mMobilePhoneView = findViewById(R.id.include_confirm_phone_item_mobilePhone);
        ItemPhoneView noNumbers = findViewById(R.id.include_confirm_phone_item_noNumbers);

        // The third row is a fixed "not my number" entry that opens the same no-phone dialog as
        // displayNoClientPhones.
        noNumbers.setPhoneNumber(getString(R.string.fragment_confirm_phone_number_not_my_number));
        mPhoneView.setOnClickListener(v -> onPhoneItemClick(OTPType.LANDLINE));
        mMobilePhoneView.setOnClickListener(v -> onPhoneItemClick(OTPType.MOBILE));
        noNumbers.setOnClickListener(v -> displayNoClientPhones());
    }

    public final void onPhoneItemClick(@NonNull OTPType otpType) {
        // Marks only the chosen row, so choosing mobile after landline unchecks landline.
        mPhoneView.setPhoneChecked(otpType == OTPType.LANDLINE);
        mMobilePhoneView.setPhoneChecked(otpType == OTPType.MOBILE);

        showProgressDialog();
        getPresenter().recoverPassword(otpType);
    }

    public final void initFillPartFormStep() {
        mMadame = findViewById(R.id.include_recover_password_form_part_woman);
        mMister = findViewById(R.id.include_recover_password_form_part_man);
        mFirstNameTextInputEditText = findViewById(R.id.include_recover_password_form_part_textinputedittext_firstname);
        mFirstNameTextInputLayout = findViewById(R.id.include_recover_password_form_part_textinputlayout_firstname);
        mNameTextInputEditText = findViewById(R.id.include_recover_password_form_part_textinputedittext_name);
        mNameTextInputLayout = findViewById(R.id.include_recover_password_form_part_textinputlayout_name);
        mClientIdTextInputEditText = findViewById(R.id.include_recover_password_form_part_textinputedittext_client_id);
        mClientIdTextInputLayout = findViewById(R.id.include_recover_password_form_part_textinputlayout_client_id);
        mZipCodeTextInputEditText = findViewById(R.id.include_recover_password_form_part_textinputedittext_zip_code);
        mZipCodeTextInputLayout = findViewById(R.id.include_recover_password_form_part_textinputlayout_zip_code);
        mHelpTextView = findViewById(R.id.include_recover_password_form_part_help);
        // The input inits can come first, but the final updateValidateButtonState must follow
        // initValidateButtonPart, because only then does mButton point at this form's button.
        initGender();
        initFirstNameEditText();
        initNameEditText();
        initClientIdEditText();
        initZipCodedEditText();
        initValidateButtonPart();
        initHelpButton();
        // The fields were just cleared and empty text fails every regex, so the button starts
        // disabled.
        updateValidateButtonState(areAllPartFieldsCorrect());
    }

    public final void initFillProFormStep() {
        mSirenNumberTextInputEditText = findViewById(R.id.include_recover_password_form_pro_textInputEditText_siren);
        mSirenNumberTextInputLayout = findViewById(R.id.include_recover_password_form_pro_textInputLayout_siren);
        mCompanyNameTextInputEditText = findViewById(R.id.include_recover_password_form_pro_textInputEditText_company_name);
        mCompanyNameTextInputLayout = findViewById(R.id.include_recover_password_form_pro_textInputLayout_company_name);
        mClientIdTextInputEditText = findViewById(R.id.include_recover_password_form_pro_textInputEditText_client_id);
        mClientIdTextInputLayout = findViewById(R.id.include_recover_password_form_pro_textInputLayout_client_id);
        mZipCodeTextInputEditText = findViewById(R.id.include_recover_password_form_pro_textInputEditText_zip_code);
        mZipCodeTextInputLayout = findViewById(R.id.include_recover_password_form_pro_textInputLayout_zip_code);
        mHelpTextView = findViewById(R.id.include_recover_password_form_pro_help);
        initSirenNumberEditText();
        initCompanyNameEditText();
        initClientIdEditText();
        initZipCodedEditText();
        initValidateButtonPro();
        initHelpButton();
        // The SIREN, client id and zip fields were just cleared and fail their regexes, so the
        // button starts disabled.
        updateValidateButtonState(areAllProFieldsCorrect());
    }

    public final void initValidateButtonPart() {
        mButton = findViewById(R.id.include_recover_password_form_part_validate_button);
        // Stays disabled until the watcher or the step's final updateValidateButtonState finds
        // every field valid.
        mButton.setEnabled(false);
        mButton.setOnClickListener(v -> {
            showProgressDialog();
            // Texts are read at click time; String.valueOf turns a null Editable into the text
            // "null" rather than throwing, and the civility comes from mMadame.isActivated().
            getPresenter().loadClientPhonesPart(
                    formatGender(mMadame.isActivated()),
                    String.valueOf(mFirstNameTextInputEditText.getText()),
                    String.valueOf(mNameTextInputEditText.getText()),
                    String.valueOf(mClientIdTextInputEditText.getText()),
                    String.valueOf(mZipCodeTextInputEditText.getText())
            );
        });
    }

    public final void initValidateButtonPro() {
        mButton = findViewById(R.id.include_recover_password_form_pro_validate_button);
        mButton.setEnabled(false);
        mButton.setOnClickListener(v -> {
            showProgressDialog();
            getPresenter().loadClientPhonesPro(
                    String.valueOf(mSirenNumberTextInputEditText.getText()),
                    String.valueOf(mCompanyNameTextInputEditText.getText()),
                    String.valueOf(mClientIdTextInputEditText.getText()),
                    String.valueOf(mZipCodeTextInputEditText.getText())
            );
        });
    }

    public final void initZipCodedEditText() {
        // Removing before adding keeps the shared watcher attached only once when the step is
        // initialised again, and clearing the text while it is detached avoids a watcher call
        // during the reset.
        mZipCodeTextInputEditText.removeTextChangedListener(mValidateButtonStateWatcher);
        mZipCodeTextInputEditText.setText(null);
        mZipCodeTextInputLayout.setError(null);
        // On focus the field shows its hint and drops any error; on losing focus it must be
        // exactly five digits, so "75001" passes while "7500" or "75 001" gets the error.
        mZipCodeTextInputEditText.setOnFocusChangeListener((v, hasFocus) -> onTextInputFocusChangeWithError(
                hasFocus, mZipCodeTextInputEditText, mZipCodeTextInputLayout,
                getString(R.string.fragment_ask_new_code_hint_code_postal),
                getString(R.string.form_error_code_postale),
                "^[0-9]{5}$")
        );
        mZipCodeTextInputEditText.addTextChangedListener(mValidateButtonStateWatcher);
    }

    public final void initClientIdEditText() {
        mClientIdTextInputEditText.removeTextChangedListener(mValidateButtonStateWatcher);
        mClientIdTextInputEditText.setText(null);
        mClientIdTextInputLayout.setError(null);
        // The client id must be exactly ten digits, for example "0123456789"; nine digits or any
        // letter shows the error on losing focus.
        mClientIdTextInputEditText.setOnFocusChangeListener((v, hasFocus) -> onTextInputFocusChangeWithError(
                hasFocus, mClientIdTextInputEditText, mClientIdTextInputLayout,
                getString(R.string.fragment_ask_new_code_hint_id_client),
                getString(R.string.form_error_identifiant),
                "^[0-9]{10}$")
        );
        mClientIdTextInputEditText.addTextChangedListener(mValidateButtonStateWatcher);
    }

    public final void initFirstNameEditText() {
        mFirstNameTextInputEditText.removeTextChangedListener(mValidateButtonStateWatcher);
        mFirstNameTextInputEditText.setText(null);
        mFirstNameTextInputEditText.addTextChangedListener(mValidateButtonStateWatcher);
        // The regex only requires a non-space first character, so "Anne" and "Anne Marie" pass
        // while an empty field or " Anne" fails; the null hint leaves the field without a hint on
        // focus.
        mFirstNameTextInputEditText.setOnFocusChangeListener((v, hasFocus) -> onTextInputFocusChangeWithError(
                hasFocus, mFirstNameTextInputEditText, mFirstNameTextInputLayout, null,
                getString(R.string.form_error_mandatory_field),
                "^\\S+([\\S\\s])*$")
        );
    }

    public final void initNameEditText() {
        mNameTextInputEditText.removeTextChangedListener(mValidateButtonStateWatcher);
        mNameTextInputEditText.setText(null);
        mNameTextInputEditText.addTextChangedListener(mValidateButtonStateWatcher);
        mNameTextInputEditText.setOnFocusChangeListener((v, hasFocus) -> onTextInputFocusChangeWithError(
                hasFocus, mNameTextInputEditText, mNameTextInputLayout, null,
                getString(R.string.form_error_mandatory_field),
                "^\\S+([\\S\\s])*$")
        );
    }

    public final void initGender() {
        mMadame.setCivilityText(getString(R.string.fragment_ask_new_code_woman));
        // Madame starts selected, so an untouched form sends "Mme".
        mMadame.setCivilityActivated(true);
        mMister.setCivilityText(getString(R.string.fragment_ask_new_code_man));
        mMister.setCivilityActivated(false);
        mMadame.setOnClickListener(v -> setPersonCivility(true));
        mMister.setOnClickListener(v -> setPersonCivility(false));
    }

    /**
     * Keeps the two civility views mutually exclusive: activating one always deactivates the
     * other.
     */
    public final void setPersonCivility(boolean isMadame) {
        if (isMadame) {
            mMadame.setCivilityActivated(true);
            mMister.setCivilityActivated(false);
        } else {
            mMadame.setCivilityActivated(false);
            mMister.setCivilityActivated(true);
        }
    }

    public final void initCompanyNameEditText() {
        // Unlike the other inputs, the text and error are left as they are, so a company name
        // typed earlier stays when the step is initialised again.
        mCompanyNameTextInputEditText.removeTextChangedListener(mValidateButtonStateWatcher);
        mCompanyNameTextInputEditText.addTextChangedListener(mValidateButtonStateWatcher);
        mCompanyNameTextInputEditText.setOnFocusChangeListener((v, hasFocus) -> onTextInputFocusChangeWithError(
                hasFocus, mCompanyNameTextInputEditText, mCompanyNameTextInputLayout, null,
                getString(R.string.form_error_mandatory_field),
                "^\\S+([\\S\\s])*$")
        );
    }

    public final void initSirenNumberEditText() {
        mSirenNumberTextInputEditText.removeTextChangedListener(mValidateButtonStateWatcher);
        mSirenNumberTextInputEditText.setText(null);
        mSirenNumberTextInputLayout.setError(null);
        // The SIREN must be exactly nine digits, for example "123456789".
        mSirenNumberTextInputEditText.setOnFocusChangeListener((v, hasFocus) -> onTextInputFocusChangeWithError(
                hasFocus, mSirenNumberTextInputEditText, mSirenNumberTextInputLayout,
                getString(R.string.fragment_ask_new_code_hint_siren),
                getString(R.string.form_error_siren),
                "^[0-9]{9}$")
        );
        mSirenNumberTextInputEditText.addTextChangedListener(mValidateButtonStateWatcher);
    }

    public final void initHelpButton() {
        mHelpTextView.setOnClickListener(v -> displayHelpDialog());
    }

    public final void displayHelpDialog() {
        DialogManager dialogManager = new DialogManager();
        dialogManager.showRecoverIdHelpDialog(this, new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // The positive button passes the help number string to
                // IntentHelper.launchActionDial.
                IntentHelper.launchActionDial(getContext(), getString(R.string.tel_help_dialog));
            }

            @Override
            public void onClickNegative() {
            }
        });
    }

    public void onBackInvoked() {
        // Acts only on the phone step, the only step where the callback is enabled; it returns to
        // form 1 when EXTRA_IS_PRO is true and to form 0 otherwise, and that step's init resets
        // its fields.
        if (mFlipperView.getDisplayedChild() == 2) {
            displayStepView(getIntent().getBooleanExtra("EXTRA_IS_PRO", false) ? 1 : 0);
        }
    }

    /**
     * Writes to whichever button the last form init stored in mButton.
     */
    public final void updateValidateButtonState(boolean isEnabled) {
        mButton.setEnabled(isEnabled);
    }

    /**
     * Uses the same regexes as the focus listeners, so the button state and the inline errors
     * agree; for example, two non-blank names, client id "0123456789" and zip "75001" enable the
     * button.
     */
    public final boolean areAllPartFieldsCorrect() {
        boolean firstNameIsCorrect = isFieldCorrect(mFirstNameTextInputEditText, "^\\S+([\\S\\s])*$");
        boolean nameIsCorrect = isFieldCorrect(mNameTextInputEditText, "^\\S+([\\S\\s])*$");
        boolean clientIdIsCorrect = isFieldCorrect(mClientIdTextInputEditText, "^[0-9]{10}$");
        boolean zipCodeIsCorrect = isFieldCorrect(mZipCodeTextInputEditText, "^[0-9]{5}$");
        return firstNameIsCorrect && nameIsCorrect && clientIdIsCorrect && zipCodeIsCorrect;
    }

    public final boolean areAllProFieldsCorrect() {
        boolean sirenIsCorrect = isFieldCorrect(mSirenNumberTextInputEditText, "^[0-9]{9}$");
        boolean companyIsCorrect = isFieldCorrect(mCompanyNameTextInputEditText, "^\\S+([\\S\\s])*$");
        boolean clientIdIsCorrect = isFieldCorrect(mClientIdTextInputEditText, "^[0-9]{10}$");
        boolean zipCodeIsCorrect = isFieldCorrect(mZipCodeTextInputEditText, "^[0-9]{5}$");
        return sirenIsCorrect && companyIsCorrect && clientIdIsCorrect && zipCodeIsCorrect;
    }

    /**
     * Focus shows the hint and hides any error; losing focus removes the hint and shows the error
     * only if the text fails the regex.
     */
    public final void onTextInputFocusChangeWithError(boolean hasFocus, EditText editText, TextInputLayout textInputLayout,
                                                 String editTextHint, String layoutError, String regex) {
        if (hasFocus) {
            editText.setHint(editTextHint);
            textInputLayout.setError(null);
        } else {
            editText.setHint(null);
            if (!isFieldCorrect(editText, regex)) {
                textInputLayout.setError(layoutError);
            } else {
                textInputLayout.setError(null);
            }
        }
    }

    /**
     * A null field or regex counts as valid, so a missing view never blocks the button; otherwise
     * the pattern is compiled on each call and must match the whole text.
     */
    public final boolean isFieldCorrect(EditText editText, String regex) {
        if (editText == null || regex == null) {
            return true;
        }
        return Pattern.compile(regex).matcher(editText.getText()).matches();
    }

    public static String formatGender(boolean isMadameGender) {
        // Maps the selected civility to the code sent to the presenter: true gives "Mme" and false
        // gives "M".
        return isMadameGender ? "Mme" : "M";
    }

    /**
     * Created disabled; displayStepView enables it only for step 2, so on the other steps back
     * falls through to the default handling.
     */
    public final OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            RecoverPasswordActivity.this.onBackInvoked();
        }
    };

    public class ValidateButtonStateWatcher extends LightTextWatcher {

        /**
         * The private constructor means only this activity creates the watcher, in initViews.
         */
        private ValidateButtonStateWatcher() {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Chooses the validator by the child shown, so one watcher serves both forms; on the
            // phone step (2) it does nothing.
            if (mFlipperView.getDisplayedChild() == 1) {
                updateValidateButtonState(areAllProFieldsCorrect());
            } else if (mFlipperView.getDisplayedChild() == 0) {
                updateValidateButtonState(areAllPartFieldsCorrect());
            }
        }
    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }

}
