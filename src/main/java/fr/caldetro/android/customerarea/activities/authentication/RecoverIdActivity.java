package fr.caldetro.android.customerarea.activities.authentication;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.helpers.KeyboardHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.RecoverIdContract;
import fr.caldetro.android.customerarea.presentations.presenters.authentication.RecoverIdPresenter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Activité permettant de récupérer l'identifiant de l'utilisateur dans le cas où il ne l'a pas.
 */
public class RecoverIdActivity extends BaseActivity<RecoverIdPresenter> implements RecoverIdContract.View {
    /**
     * Format used to print the picked birth date into the field, for example "05/03/1980". The
     * presenter receives this text unchanged.
     */
    public static final String DATE_PATTERN_FORMAT_DD_MM_YYYY = "dd/MM/YYYY";

    public static final String TAG = RecoverIdActivity.class.getSimpleName();

    private ViewFlipper mFlipperView;
    private TextInputEditText mBirthDateTextInputEditText;
    private TextInputEditText mAgencyCodeTextInputEditText;
    private TextInputEditText mAccountNumberTextInputEditText;
    private TextInputEditText mSirenNumberTextInputEditText;
    private TextInputLayout mAgencyCodeTextInputLayout;
    private TextInputLayout mAccountNumberTextInputLayout;
    private TextInputLayout mSirenNumberTextInputLayout;
    private TextInputLayout mBirthDateTextInputLayout;
    private AutoCompleteTextView mBirthDepartmentTextInputEditText;
    private TextInputLayout mBirthDepartmentTextInputLayout;
    private DatePickerDialog mDatePickerDialog;
    private ValidateButtonStateWatcher mValidateButtonStateWatcher;
    private TextView mHelpTextView;
    private TextView mErrorTextView;
    private Button mButton;

    //region Pattern
    /**
     * L'indicatif doit être composé uniquement de chiffres dont le nombre doit être compris entre 3 et 5 bornes comprises.
     */
    private static final String AGENCY_CODE_PATTERN = "^[0-9]{3,5}$";

    /**
     * Le numéro de compte doit être composé d'un nombre compris entre 1 et 6 bornes comprises suivi d'une lettre.
     */
    private static final String ACCOUNT_NUMBER_PATTERN = "^[0-9]{1,6}[a-zA-Z]$";

    /**
     * Non vide
     */
    private static final String NON_EMPTY_FIELD_PATTERN = "^\\S+([\\S\\s])*$";

    /**
     * Le numéro de SIREN doit être composé uniquement de chiffres et son nombre doit être strictement égal à 9.
     */
    private static final String SIREN_NUMBER_PATTERN = "^[0-9]{9}$";
    //endregion

    /**
     * Écouteur de l'onClick de l'EditText contenant la date de naissance (permet d'afficher la date picker dialog)
     */
    private View.OnClickListener mBirthDayClickListener = (view) -> hideSoftKeyboardAndShowDatePickerDialog(view);

    public static Intent createIntent(Activity context) {
        return new Intent(context, RecoverIdActivity.class);
    }

    @NonNull
    @Override
    protected RecoverIdPresenter instantiatePresenter() {
        return new RecoverIdPresenter();
    }

    @Override
    public boolean isConnectedActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recover_id);
        initToolbar(R.id.activity_recover_id_toolbar, 5, 0);

        // Views and the watcher must exist before the presenter is asked to load, since its
        // callbacks use mFlipperView and the form fields.
        initViews();

        getPresenter().loadRecoverIdInfo();
    }

    private void initViews() {
        mFlipperView = findViewById(R.id.activity_recover_id_flipper);
        mValidateButtonStateWatcher = new ValidateButtonStateWatcher();
    }

    @Override
    public void displayStepView(int step) {
        // The step number is also the ViewFlipper child index: 0 is the client status choice, 1
        // the particular form, 2 the pro form. Any other value only switches the flipper.
        switch (step) {
            case 0 :
                initSelectClientStatusStep();
                toolbar.setStepActivate(1);
                break;
            case 1 :
                initFillPartFormStep();
                // The particular form is also reached from the individual entrepreneur card. The
                // toolbar step therefore depends on the presenter's professional flag: 2 when it
                // is set, otherwise 0.
                toolbar.setStepActivate(getPresenter().isProfessional() ? 2 : 0);
                break;
            case 2 :
                initFillProFormStep();
                toolbar.setStepActivate(2);
                break;
            default:
        }
        // The form is initialised before the flipper switches, so during that initialisation
        // getDisplayedChild() still returns the previous step. ValidateButtonStateWatcher would
        // therefore check the wrong form, which is why each init method sets the button state
        // itself.
        mFlipperView.setDisplayedChild(step);
    }

    @Override
    public void fillDepartments(List<String> availableDepartment) {
        // Looks up the particular-form department view again, so the list can be filled whether or
        // not that step has been initialised. Each call replaces the previous adapter.
        this.mBirthDepartmentTextInputEditText = findViewById(R.id.include_recover_id_form_part_textInputEditText_birth_department);
        final ArrayAdapter<String> birthDepartmentArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, availableDepartment);
        this.mBirthDepartmentTextInputEditText.setAdapter(birthDepartmentArrayAdapter);
    }

    @Override
    public void displayRecoverIdSuccess(String login) {
        getXitiManager().sendPage(this, "Connexion::Recuperer_Identifiant::::Affichage_PopUp_Identifiant");
        new DialogManager().showRecoverIdSuccessDialog(this,
                login,
                new AlertDialogListener() {
                    @Override
                    public void onClickPositive() {
                        getXitiManager().sendAction(getContext(), "Connexion::Recuperer_Identifiant::PopUp_Identifiant::Clic_Me_Connecter");

                        // The recovered login goes back to the calling activity under
                        // "login_extra" with RESULT_OK.
                        Intent result = new Intent();
                        result.putExtra("login_extra", login);
                        setResult(RESULT_OK, result);
                        finish();
                    }

                    // A negative choice does nothing, so the activity stays open.
                    @Override
                    public void onClickNegative() {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // displayPreviousStep() returns true when it has handled back itself. The default
        // behaviour runs only when it returns false.
        if (!displayPreviousStep()) {
            super.onBackPressed();
        }
    }

    private boolean displayPreviousStep() {
        final int displayedStep = mFlipperView.getDisplayedChild();
        // Only the professional flow has an earlier in-activity step to go back to. For any other
        // flow, or when already on step 0, back leaves the activity.
        if (getPresenter().isProfessional() && displayedStep > 0) {
            displayStepView(0);  // Retour au choix du statut client
            return true;
        }
        return false;
    }

    @Override
    public void displayRecoverIdForms(boolean isProfessionalChoice) {
        // Only the professional choice sets a two-step toolbar; otherwise the toolbar gets a title
        // instead. In both cases the flipper becomes visible only after this call.
        if (isProfessionalChoice) {
            this.toolbar.setStepCount(2);
        } else {
            this.toolbar.setPageTitle(R.string.toolbar_title_restitute_id);
        }
        mFlipperView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError(Throwable throwable) {
        // A WSException error code is mapped to a CMS message, with error_retry_later as the
        // fallback. Any other throwable always shows error_retry_later.
        if (throwable instanceof WSException) {
            WSException wsException = (WSException) throwable;
            setErrorMessage(getWsAlertDelegate().getErrorCMSMessageFromCode(wsException.getErrorCode(), R.string.error_retry_later));
        } else {
            setErrorMessage(getString(R.string.error_retry_later));
        }

    }

    private void setErrorMessage(String message) {
        // mErrorTextView is set only when a form step is initialised, so errors that arrive before
        // that are dropped.
        if (mErrorTextView != null) {
            mErrorTextView.setText(message);
            mErrorTextView.setVisibility(View.VISIBLE);
        }
    }

    //region Client Status
    private void initSelectClientStatusStep() {
        // Coming back from a form can leave the keyboard open, so it is hidden before the status
        // choice is shown again.
        KeyboardHelper.hideSoftInputFromWindow(this);

        initIndividualEntrepreneurButton();
        initLegalPerson();
    }

    private void initLegalPerson() {
        // Récupération du CardView pour PM
        final FrameLayout cardLegalPerson = findViewById(R.id.recover_id_choose_person_morale);
        ((TextView) cardLegalPerson.findViewById(R.id.recover_id_choose_text)).setText(R.string.personne_morale);
        // The presenter is told the client type before the pro form is displayed.
        cardLegalPerson.setOnClickListener((v) -> {
                    // Chargement des départements puis affichage du formulaire professionnel
                    getPresenter().loadDepartments(true);
                    displayStepView(2);
                });
    }

    private void initIndividualEntrepreneurButton() {
        // Récupération du CardView pour EI
        final FrameLayout cardIndividualEntrepreneur = findViewById(R.id.recover_id_choose_ei);
        ((TextView) cardIndividualEntrepreneur.findViewById(R.id.recover_id_choose_text)).setText(R.string.entrepreneur_individuel);
        // The individual entrepreneur card loads departments as non-professional and opens the
        // particular form.
        cardIndividualEntrepreneur.setOnClickListener((v) -> {
            // Chargement des départements puis affichage du formulaire particulier
            getPresenter().loadDepartments(false);
            displayStepView(1);
        });
    }
    //endregion

    //region Fill Particular Form
    private void initFillPartFormStep() {
        this.mAgencyCodeTextInputEditText = findViewById(R.id.include_recover_id_form_part_textInputEditText_indicatif);
        this.mAgencyCodeTextInputLayout = findViewById(R.id.include_recover_id_form_part_textInputLayout_indicatif);
        this.mAccountNumberTextInputEditText = findViewById(R.id.include_recover_id_form_part_textInputEditText_num_compte);
        this.mAccountNumberTextInputLayout = findViewById(R.id.include_recover_id_form_part_textInputLayout_num_compte);
        this.mBirthDateTextInputEditText = findViewById(R.id.include_recover_id_form_part_textInputEditText_birth_date);
        this.mBirthDateTextInputLayout = findViewById(R.id.include_recover_id_form_part_textInputLayout_birth_date);
        this.mBirthDepartmentTextInputEditText = findViewById(R.id.include_recover_id_form_part_textInputEditText_birth_department);
        this.mBirthDepartmentTextInputLayout = findViewById(R.id.include_recover_id_form_part_textInputLayout_birth_department);
        this.mHelpTextView = findViewById(R.id.include_recover_id_form_part_help);
        mErrorTextView = findViewById(R.id.include_recover_id_form_part_error_gen);
        // Each form has its own error view, and entering a form hides any error left from an
        // earlier attempt.
        mErrorTextView.setVisibility(View.GONE);

        // Each field init removes the shared watcher before setText(null) and adds it back
        // afterwards. The reset then fires no validation, and entering the step again never
        // registers the same watcher twice on one field, which would make it run twice per edit.
        initAgencyCodeEditText();
        initAccountNumberEditText();
        initBirthDateEditText();
        // The picker is rebuilt each time the particular form is entered, so its initial and
        // maximum dates are taken from that moment.
        initDatePickerDialog();
        initBirthDepartmentEditText();
        initValidateButtonPart();
        initHelpButton();

        // Activation du bouton de validation si les champs sont correctement remplis
        updateValidateButtonState(areAllPartFieldsCorrect());
    }
    //endregion

    //region Fill Professional Form
    private void initFillProFormStep() {
        this.mAgencyCodeTextInputEditText = findViewById(R.id.include_recover_id_form_pro_textInputEditText_indicatif);
        this.mAgencyCodeTextInputLayout = findViewById(R.id.include_recover_id_form_pro_textInputLayout_indicatif);
        this.mAccountNumberTextInputEditText = findViewById(R.id.include_recover_id_form_pro_textInputEditText_num_compte);
        this.mAccountNumberTextInputLayout = findViewById(R.id.include_recover_id_form_pro_textInputLayout_num_compte);
        this.mSirenNumberTextInputEditText = findViewById(R.id.include_recover_id_form_pro_textInputEditText_num_siren);
        this.mSirenNumberTextInputLayout = findViewById(R.id.include_recover_id_form_pro_textInputLayout_num_siren);
        this.mHelpTextView = findViewById(R.id.include_recover_id_form_pro_help);
        mErrorTextView = findViewById(R.id.include_recover_id_form_pro_error_gen);
        mErrorTextView.setVisibility(View.GONE);

        // Agency code and account number reuse the same setup as the particular form, but now
        // bound to the pro layout's own views.
        initAgencyCodeEditText();
        initAccountNumberEditText();
        initSirenNumberEditText();
        initValidateButtonPro();
        initHelpButton();

        // Activation du bouton de validation si les champs sont correctement remplis
        updateValidateButtonState(areAllProFieldsCorrect());
    }
    //endregion

    private void initHelpButton() {
        this.mHelpTextView.setOnClickListener((v) -> displayHelpDialog());
    }

    private void initValidateButtonPart() {
        this.mButton = findViewById(R.id.include_recover_id_form_part_validate_button);
        // The button starts disabled until the check that follows the init calls. Fields are read
        // only at click time, from whichever form was last initialised.
        this.mButton.setEnabled(false);
        this.mButton.setOnClickListener((v) -> {
            showProgressDialog();
            // The progress dialog is shown before the request. All four values are sent as their
            // current text.
            getPresenter().recoverIdPart(String.valueOf(this.mAgencyCodeTextInputEditText.getText()),
                    String.valueOf(this.mAccountNumberTextInputEditText.getText()),
                    String.valueOf(this.mBirthDateTextInputEditText.getText()),
                    String.valueOf(this.mBirthDepartmentTextInputEditText.getText()));
        });
    }

    private void initValidateButtonPro() {
        this.mButton = findViewById(R.id.include_recover_id_form_pro_validate_button);
        this.mButton.setEnabled(false);
        this.mButton.setOnClickListener((v) -> {
            showProgressDialog();
            getPresenter().recoverIdPro(String.valueOf(this.mAgencyCodeTextInputEditText.getText()),
                    String.valueOf(this.mAccountNumberTextInputEditText.getText()),
                    String.valueOf(this.mSirenNumberTextInputEditText.getText()));
        });
    }

    /**
     * Initialisation du champ de saisie d'indicatif
     */
    private void initAgencyCodeEditText() {
        // Retrait du validateur qui active le bouton de validation
        this.mAgencyCodeTextInputEditText.removeTextChangedListener(mValidateButtonStateWatcher);

        // Remise à zéro
        this.mAgencyCodeTextInputEditText.setText(null);
        this.mAgencyCodeTextInputLayout.setError(null);

        // Gestion de l'affichage du libellé et de l'erreur lors de la perte de focus du champ indicatif
        this.mAgencyCodeTextInputEditText.setOnFocusChangeListener((v, hasFocus) ->
                onTextInputFocusChangeWithError(hasFocus,
                        mAgencyCodeTextInputEditText,
                        mAgencyCodeTextInputLayout,
                        getString(R.string.hint_indicatif),
                        getString(R.string.form_error_indicatif),
                        AGENCY_CODE_PATTERN));

        // Ajout du validateur qui active le bouton de validation
        this.mAgencyCodeTextInputEditText.addTextChangedListener(mValidateButtonStateWatcher);
    }

    /**
     * Initialisation du champ de saisie du numéro de compte
     */
    private void initAccountNumberEditText() {
        // Retrait du validateur qui active le bouton de validation
        this.mAccountNumberTextInputEditText.removeTextChangedListener(mValidateButtonStateWatcher);

        // Remise à zéro
        this.mAccountNumberTextInputEditText.setText(null);
        this.mAccountNumberTextInputLayout.setError(null);

        // Gestion de l'affichage du libellé et de l'erreur lors de l'info du focus du champ numéro de compte
        this.mAccountNumberTextInputEditText.setOnFocusChangeListener((v, hasFocus) ->
                onTextInputFocusChangeWithError(hasFocus,
                        mAccountNumberTextInputEditText,
                        mAccountNumberTextInputLayout,
                        getString(R.string.hint_num_compte),
                        getString(R.string.form_error_num_compte),
                        ACCOUNT_NUMBER_PATTERN));

        // Ajout du validateur qui active le bouton de validation
        this.mAccountNumberTextInputEditText.addTextChangedListener(mValidateButtonStateWatcher);
    }

    /**
     * Initialisation du champ de saisie de la date de naissance
     */
    private void initBirthDateEditText() {
        // Retrait du validateur qui active le bouton de validation
        this.mBirthDateTextInputEditText.removeTextChangedListener(mValidateButtonStateWatcher);

        // Remise à zéro
        this.mBirthDateTextInputEditText.setText(null);

        // Ajout du listener sur le champ de la date de naissance afin d'afficher la date picker dialog
        this.mBirthDateTextInputEditText.setOnClickListener(mBirthDayClickListener);

        // Ajout du validateur qui active le bouton de validation
        this.mBirthDateTextInputEditText.addTextChangedListener(mValidateButtonStateWatcher);

        // Gestion de l'affichage du libellé et de l'erreur lors de l'info du focus du champ date de naissance
        this.mBirthDateTextInputEditText.setOnFocusChangeListener((v, hasFocus) ->
                onTextInputFocusChangeWithError(hasFocus,
                        mBirthDateTextInputEditText,
                        mBirthDateTextInputLayout,
                        getString(R.string.hint_date_naissance),
                        getString(R.string.form_error_mandatory_field),
                        NON_EMPTY_FIELD_PATTERN));
    }

    /**
     * Initialisation du champ de saisie du lieu de naissance
     */
    private void initBirthDepartmentEditText() {
        // Retrait du validateur qui active le bouton de validation
        this.mBirthDepartmentTextInputEditText.removeTextChangedListener(mValidateButtonStateWatcher);

        // Remise à zéro
        this.mBirthDepartmentTextInputEditText.setText(null);

        // Gestion de l'affichage du libellé et de l'erreur lors de l'info du focus du champ numéro de lieu de naissance
        this.mBirthDepartmentTextInputEditText.setOnFocusChangeListener((v, hasFocus) ->
                onTextInputFocusChangeWithError(hasFocus,
                        mBirthDepartmentTextInputEditText,
                        mBirthDepartmentTextInputLayout,
                        getString(R.string.hint_departement_naissance),
                        getString(R.string.form_error_mandatory_field),
                        NON_EMPTY_FIELD_PATTERN));

        // Vide entièrement le champ lors de l'appui sur la touche d'effacement
        this.mBirthDepartmentTextInputEditText.setOnKeyListener((v, keyCode, event) -> {
            // Pressing delete clears the whole department, not one character. Returning false
            // still passes the key on to default handling, which then finds nothing left to
            // delete.
            if (mBirthDepartmentTextInputEditText.getText() != null && keyCode == KeyEvent.KEYCODE_DEL) {
                mBirthDepartmentTextInputEditText.getText().clear();
            }

            return false;
        });

        // Ajout du validateur qui active le bouton de validation
        this.mBirthDepartmentTextInputEditText.addTextChangedListener(mValidateButtonStateWatcher);


    }

    /**
     * Initialisation du champ de saisie du numéro de SIREN
     */
    private void initSirenNumberEditText() {
        // Retrait du validateur qui active le bouton de validation
        this.mSirenNumberTextInputEditText.removeTextChangedListener(mValidateButtonStateWatcher);

        // Remise à zéro
        this.mSirenNumberTextInputEditText.setText(null);
        this.mSirenNumberTextInputLayout.setError(null);

        // Gestion de l'affichage du libellé et de l'erreur lors de l'info du focus du champ numéro de SIREN
        this.mSirenNumberTextInputEditText.setOnFocusChangeListener((v, hasFocus) ->
                onTextInputFocusChangeWithError(hasFocus,
                        mSirenNumberTextInputEditText,
                        mSirenNumberTextInputLayout,
                        getString(R.string.hint_siren),
                        getString(R.string.form_error_siren),
                        SIREN_NUMBER_PATTERN));

        // Ajout du validateur qui active le bouton de validation
        this.mSirenNumberTextInputEditText.addTextChangedListener(mValidateButtonStateWatcher);
    }

    private void displayHelpDialog() {
        // Tracking des pages
        getXitiManager().sendPage(getContext(), "Connexion::Recuperer_Identifiant::::Affichage_PopUp_Aide");
        // Affichage de la Dialog d'aide :
        new DialogManager().showRecoverIdHelpDialog(this,
                new AlertDialogListener() {
                    @Override
                    public void onClickPositive() {
                        // The help dialog's positive choice opens the dialer with the help number
                        // and records the click. The negative choice only records the click.
                        IntentHelper.launchActionDial(getContext(), getString(R.string.tel_help_dialog));
                        // Tracking des clics
                        getXitiManager().sendAction(getContext(), "Connexion::Recuperer_Identifiant::PopUp_Aide::Clic_Appeler_Conseiller");
                    }

                    @Override
                    public void onClickNegative() {
                        // Tracking des clics
                        getXitiManager().sendAction(getContext(), "Connexion::Recuperer_Identifiant::PopUp_Aide::Clic_Annuler");
                    }
                });
    }

    /**
     * Initialise la DatePickerDialog du champ de saisie de la date de naissance.
     */
    private void initDatePickerDialog() {
        // Date actuelle, utilisée comme date initiale et date maximale du picker
        final DateTime now = DateTime.now().minusYears(0);

        // Initialisation de notre DatePickerDialog (les mois du DatePicker commencent à 0)
        this.mDatePickerDialog = new DatePickerDialog(getContext(),
                R.style.MyDialogTheme,
                mOnDateSetListener,
                now.getYear(),
                now.getMonthOfYear() - 1,
                now.getDayOfMonth());

        // DatePicker months are 0-based: for a date in March, getMonthOfYear() gives 3 and the
        // picker receives 2.
        this.mDatePickerDialog.getDatePicker().setCalendarViewShown(false);
        this.mDatePickerDialog.getDatePicker().setSpinnersShown(true);
        // The maximum date is the moment the picker is built, so no future birth date can be
        // picked. Spinners are shown instead of the calendar view.
        this.mDatePickerDialog.getDatePicker().setMaxDate(now.getMillis());
    }

    /**
     * Méthode masquant le curseur et le clavier affichés au focus et ouvrant la DatePickerDialog associée au clic sur le champ de saisie de la date de naissance
     *
     * @param view : la vue cliquée
     */
    private void hideSoftKeyboardAndShowDatePickerDialog(View view) {
        // The birth date field opens a picker instead of taking typed input, so the keyboard is
        // hidden first.
        hideSoftKeyboard(view);

        // The picker exists only once the particular form has been initialised.
        if (this.mDatePickerDialog != null) {
            this.mDatePickerDialog.show();
        }
    }

    /**
     * Le listener onSetDate qui nous permet de récupérer la date sélectionnée dans le DatePickerDialog et on format la date pour qu'elle puisse
     * être affichée dans le bon format
     */
    private DatePickerDialog.OnDateSetListener mOnDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Ajout d'un mois car les mois du DatePicker commencent à 0
            final LocalDate localDate = new LocalDate(year, month + 1, day);

            // The picker gives a 0-based month. Picking 5 March 1980 arrives as (1980, 2, 5),
            // becomes LocalDate 1980-03-05, and is printed "05/03/1980".
            RecoverIdActivity.this.mBirthDateTextInputEditText.setText(DateTimeFormat.forPattern(DATE_PATTERN_FORMAT_DD_MM_YYYY).print(localDate));
        }
    };

    /**
     * Masque le clavier logiciel
     *
     * @param view la vue cliquée
     */
    private void hideSoftKeyboard(View view) {
        KeyboardHelper.hideSoftInputFromWindow(getContext(), view);
    }

    /**
     * Classe qui permet de réagir aux changements de texte des champs du formulaire affiché afin de savoir s'il faut activer ou désactiver le bouton
     * de validation
     */
    private class ValidateButtonStateWatcher extends LightTextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // The flipper child index doubles as the form type: 2 is the pro form, 1 the
            // particular form. Step 0 has no fields, so edits seen there change nothing.
            final int displayedStep = mFlipperView.getDisplayedChild();
            if (displayedStep == 2) {
                updateValidateButtonState(areAllProFieldsCorrect());
            } else if (displayedStep == 1) {
                updateValidateButtonState(areAllPartFieldsCorrect());
            }
        }
    }

    /**
     * Met à jour l'état enabled du bouton de validation du formulaire
     *
     * @param enabled true si le bouton doit être activé
     */
    private void updateValidateButtonState(boolean enabled) {
        // mButton is the validate button of the most recently initialised form.
        this.mButton.setEnabled(enabled);
    }

    /**
     * Vérifie si tous les champs de récupération d'identifiant pour les particuliers sont correctement remplis
     *
     * @return true si les champs sont correctement remplis
     */
    private boolean areAllPartFieldsCorrect() {
        // With the declared patterns, agency code "12345" passes and "123456" fails. Account
        // number "123456A" passes and "1234567A" fails. Birth date and department only need to
        // start with a non-whitespace character.
        final boolean isAgencyCode = isFieldCorrect(this.mAgencyCodeTextInputEditText, AGENCY_CODE_PATTERN);
        final boolean isAccountNumber = isFieldCorrect(this.mAccountNumberTextInputEditText, ACCOUNT_NUMBER_PATTERN);
        final boolean isBirthDate = isFieldCorrect(this.mBirthDateTextInputEditText, NON_EMPTY_FIELD_PATTERN);
        final boolean isBirthDepartment = isFieldCorrect(this.mBirthDepartmentTextInputEditText, NON_EMPTY_FIELD_PATTERN);
        return isAgencyCode && isAccountNumber && isBirthDate && isBirthDepartment;
    }

    /**
     * Vérifie si tous les champs de récupération d'identifiant pour les professionnels sont correctement remplis
     *
     * @return true si les champs sont correctement remplis
     */
    private boolean areAllProFieldsCorrect() {
        // SIREN must be exactly nine digits: "123456789" passes, "12345678" fails.
        final boolean isAgencyCode = isFieldCorrect(this.mAgencyCodeTextInputEditText, AGENCY_CODE_PATTERN);
        final boolean isAccountNumber = isFieldCorrect(this.mAccountNumberTextInputEditText, ACCOUNT_NUMBER_PATTERN);
        final boolean isSiren = isFieldCorrect(this.mSirenNumberTextInputEditText, SIREN_NUMBER_PATTERN);
        return isAgencyCode && isAccountNumber && isSiren;
    }

    /**
     * Actions à réaliser lorsque le focus d'un champ EditText change
     *
     * @param hasFocus                   : true si le focus a été pris ou accordé
     * @param textInputEditTextToExecute L'EditText en question
     * @param textInputLayout            Le textInputLayout de l'EditText
     * @param hint                       La nouvelle valeur à afficher en cas de hasFocus == true
     * @param errorMessage               Le message d'erreur à afficher si le format du champ n'est pas correct
     * @param regex                      Le format à vérifier
     */
    private static void onTextInputFocusChangeWithError(final boolean hasFocus,
                                                        final @NonNull EditText textInputEditTextToExecute,
                                                        final @NonNull TextInputLayout textInputLayout,
                                                        final @NonNull String hint,
                                                        final @NonNull String errorMessage,
                                                        final String regex) {
        // The hint shows only while the field has focus. Gaining focus also clears any error, and
        // the format check with its error runs only when focus is lost.
        if (hasFocus) {
            textInputEditTextToExecute.setHint(hint);
            textInputLayout.setError(null);
        } else {
            textInputEditTextToExecute.setHint(null);
            // Leaving an empty field shows the error, because no pattern here accepts empty text.
            if (!isFieldCorrect(textInputEditTextToExecute, regex)) {
                // Si le format n'est pas respecté, on affiche une erreur
                textInputLayout.setError(errorMessage);
            } else {
                // Dans le cas contraire, on supprime un éventuel message d'erreur précédent
                textInputLayout.setError(null);
            }
        }
    }

    /**
     * Vérifie le format d'un champ par rapport à un format spécifié en paramètre
     *
     * @param editText        L'EditText en question
     * @param patternToCompare Le format à respecter
     * @return true si le champ est correctement formaté, ou si le champ ou le format est absent
     */
    private static boolean isFieldCorrect(final EditText editText, final String patternToCompare) {
        // A null field or a null pattern counts as correct, so a form whose view is absent never
        // blocks the button. matches() needs the whole text to fit, and an empty field fails every
        // pattern used here.
        if (editText != null && patternToCompare != null) {
            // The pattern is compiled again on every call, which happens on each text change and
            // each loss of focus.
            Pattern pattern = Pattern.compile(patternToCompare);
            Matcher matcher = pattern.matcher(editText.getText());
            return matcher.matches();
        }
        return true;
    }
}
