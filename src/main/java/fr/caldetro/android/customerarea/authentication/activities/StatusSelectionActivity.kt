/*
 * Lets a user recover their login identifier by picking a status, filling in the matching form and
 * sending it to StatusSelectionPresenter. A ViewFlipper holds three screens: child 0 is the status
 * choice, child 1 is the personal/individual-entrepreneur form and child 2 is the legal-entity
 * form. Each field change runs validation that checks the field and toggles the submit button. The
 * displayForm string set by the status buttons picks the validator and the presenter call to use.
 * Every bottom-sheet dialog reports back through onClick and onCancel, keyed by its fragment tag.
 */
package fr.caldetro.android.customerarea.authentication.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.activity.addCallback
import androidx.core.app.ActivityCompat

import com.shawnlin.numberpicker.NumberPicker

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.authentication.presentations.contracts.StatusSelectionContract
import fr.caldetro.android.customerarea.authentication.presentations.presenters.StatusSelectionPresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.helpers.IntentHelper
import fr.caldetro.android.customerarea.helpers.KeyboardHelper
import fr.caldetro.simba.edittext.EditTextView

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class StatusSelectionActivity : BaseActivity<StatusSelectionPresenter>(), StatusSelectionContract.View, RoundedBottomSheetDialogFragment.OnPickerValueChangeListener {

    /**
     * Views are found lazily with requireViewById, which throws if the id is absent, so none may
     * be read before setContentView in onCreate.
     */
    val helpButtonPart by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.include_recover_id_form_help_part) }
    val helpButtonPro by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.include_recover_id_form_help_pro) }
    val recoverIdPartButton by lazy { ActivityCompat.requireViewById<Button>(this, R.id.include_recover_id_form_part_validate_button) }
    val recoverIdProButton by lazy { ActivityCompat.requireViewById<Button>(this, R.id.include_recover_id_form_pro_validate_button) }

    val agencyCodePartEditText by lazy { ActivityCompat.requireViewById<EditTextView>(this, R.id.include_recover_id_form_part_indicatif) }
    val accountPartEditText by lazy { ActivityCompat.requireViewById<EditTextView>(this, R.id.include_recover_id_form_part_account_number) }
    val birthdayEditText by lazy { ActivityCompat.requireViewById<EditTextView>(this, R.id.include_recover_id_form_part_birth_date) }
    val birthDepartmentEditText by lazy { ActivityCompat.requireViewById<EditTextView>(this, R.id.include_recover_id_form_part_birth_department) }

    val agencyCodeProEditText by lazy { ActivityCompat.requireViewById<EditTextView>(this, R.id.include_recover_id_form_pro_indicatif) }
    val accountProEditText by lazy { ActivityCompat.requireViewById<EditTextView>(this, R.id.include_recover_id_form_pro_account_number) }
    val sirenEditText by lazy { ActivityCompat.requireViewById<EditTextView>(this, R.id.include_recover_id_form_pro_num_siren) }
    val partButton by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.tv_selection_status_part) }
    val proPMButton by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.tv_selection_status_pro_pm) }
    val propEIButton by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.tv_selection_status_pro_ei) }
    val viewFlipper by lazy { ActivityCompat.requireViewById<ViewFlipper>(this, R.id.activity_recover_id_flipper) }

    /**
     * Holds one of two values, "displayPartOrEIForm" or "displayProForm", set by initPartEditTexts
     * or initProEditTexts. It is lateinit, so reading it before a status button has been tapped
     * throws.
     */
    private lateinit var displayForm: String
    /**
     * Set in displayRecoverIdSuccess and read only when the positive button of the
     * CONNECT_ME_DRAWER_TAG dialog is pressed.
     */
    private lateinit var resultUserId: String
    private var datePickerDialog: DatePickerDialog? = null

    override fun instantiatePresenter(): StatusSelectionPresenter {
        return StatusSelectionPresenter()
    }

    companion object {
        const val EXTRA_USER_ID = "EXTRA_USER_ID"

        fun newIntent(context: Context): Intent {
            return Intent(context, StatusSelectionActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses go to onBackInvoked, so on a form screen they return to the status choice
        // instead of closing the activity.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }

        setContentView(R.layout.activity_status_selection)
        initToolbar(R.id.toolbar, 2, R.string.toolbar_title_restitute_id)
        initStatusButtons()
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Connexion::Recuperer_Identifiant")
    }

    /**
     * Personal and individual-entrepreneur users share the same form and both ask the presenter
     * for departments. The flip to child 1 happens in displayForm(), not here. Legal entities
     * switch straight to child 2 because their form needs no department list.
     */
    private fun initStatusButtons() {
        //Particuliers
        partButton.setOnClickListener {

            xitiManager.sendAction("Connexion::Recuperer_Identifiant::Clic_Particulier")
            initPartEditTexts()

            presenter.loadDepartments(false)
        }

        //Professionnel Entrepreneurs individuels
        propEIButton.setOnClickListener {
            xitiManager.sendAction("Connexion::Recuperer_Identifiant::Clic_Pro_Entrepreneur_Individuel")
            initPartEditTexts()

            presenter.loadDepartments(false)
        }

        //Professionnel Personnes morales
        proPMButton.setOnClickListener {
            xitiManager.sendAction("Connexion::Recuperer_Identifiant::Clic_Pro_Personne_Morale")
            initProEditTexts()
            viewFlipper.displayedChild = 2
        }
    }

    /**
     * Clears the field before attaching the watcher, so the clear itself does not trigger
     * validation the first time a form is set up. Both the text watcher and the EditTextView
     * validate hook go through checkFormValidity, so they follow the current displayForm.
     */
    private fun init(editText: EditTextView) {
        editText.text = ""
        editText.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkFormValidity(editText)
            }
        })
        editText.listener = (object : EditTextView.Listener {
            override fun closeButtonClicked() {}

            override fun validate(text: String): Boolean {
                return checkFormValidity(editText)
            }
        })
    }

    private fun initPartEditTexts() {
        init(agencyCodePartEditText)
        init(accountPartEditText)
        init(birthdayEditText)
        // The birth date is picked from a dialog rather than typed, so the keyboard is hidden
        // first.
        birthdayEditText.setOnClickListener { view ->
            KeyboardHelper.hideSoftInputFromWindow(context, view)
            initDatePickerDialog()
        }

        init(birthDepartmentEditText)
        birthDepartmentEditText.setOnClickListener { view ->
            KeyboardHelper.hideSoftInputFromWindow(context, view)
            showDepartmentPickerDrawer()
        }
        // Assigned after the init calls above. The click listener reads the field when tapped, not
        // this value captured now.
        displayForm = "displayPartOrEIForm"

        recoverIdPartButton.setOnClickListener { recoverId(displayForm) }

        helpButtonPart.setOnClickListener {
            xitiManager.sendAction("Connexion::Recuperer_Identifiant::Informations_Compte::Clic_Besoin_Aide")
            showHelpDrawer()
        }
    }

    private fun initProEditTexts() {
        init(agencyCodeProEditText)
        init(accountProEditText)
        init(sirenEditText)
        displayForm = "displayProForm"

        recoverIdProButton.setOnClickListener { recoverId(displayForm) }

        helpButtonPro.setOnClickListener {
            xitiManager.sendAction("Connexion::Recuperer_Identifiant::Informations_Compte::Clic_Besoin_Aide")
            showHelpDrawer()
        }
    }

    /**
     * Any value other than the two form names gives false.
     */
    private fun checkFormValidity(editText: EditTextView): Boolean {
        return when (displayForm) {
            "displayPartOrEIForm" -> checkPartFormValidity(editText)
            "displayProForm" -> checkProFormValidity(editText)
            else -> false
        }
    }

    /**
     * Refreshes the whole-form button state first, then returns validity for this single field
     * only. An empty field counts as valid, so untouched fields show no error. For example, an
     * agency code of "12" fails the 3–5 digit rule while "1234" passes. An account of "123456A"
     * passes, but "1234567A" fails because it has seven digits. A non-empty field not handled here
     * returns false.
     */
    private fun checkPartFormValidity(editText: EditTextView): Boolean {
        // Enable or disable validation button
        enablePartRecoverIdButton()

        if (editText.text.isNotEmpty()) {
            if (editText === agencyCodePartEditText) {
                return Regex("^[0-9]{3,5}$").matches(editText.text)
            } else if (editText === accountPartEditText) {
                return Regex("^[0-9]{1,6}[a-zA-Z]$").matches(editText.text)
            } else if (editText === birthdayEditText || editText === birthDepartmentEditText) {
                return true
            }
            return false
        }
        return true
    }

    /**
     * Same scheme as the personal form: empty gives true, and a non-empty field is false unless
     * one of the three patterns below matches it.
     */
    private fun checkProFormValidity(editText: EditTextView): Boolean {
        enableProRecoverIdButton()

        var isProFormValid = true
        if (editText.text.isNotEmpty()) {
            isProFormValid = false
            if (editText === agencyCodeProEditText) {
                isProFormValid = Regex("^[0-9]{3,5}$").matches(editText.text)
            } else if (editText === accountProEditText) {
                isProFormValid = Regex("^[0-9]{1,6}[a-zA-Z]$").matches(editText.text)
            } else if (editText === sirenEditText) {
                // The SIREN must be exactly nine digits, so "123456789" passes and "12345678"
                // fails.
                isProFormValid = Regex("^[0-9]{9}$").matches(editText.text)
            }
        }
        return isProFormValid
    }

    /**
     * The personal-form values are read in either case, but only the personal branch uses them.
     * The pro branch reads the pro fields directly.
     */
    private fun recoverId(displayForm: String) {
        val agencyCode = agencyCodePartEditText.text
        val accountNumber = accountPartEditText.text
        if (displayForm == "displayPartOrEIForm") {
            val birthDate = birthdayEditText.text
            val birthDepartment = birthDepartmentEditText.text
            presenter.recoverIdPart(agencyCode, accountNumber, birthDate, birthDepartment)
        } else if (displayForm == "displayProForm") {
            val siren = sirenEditText.text
            presenter.recoverIdPro(agencyCodeProEditText.text, accountProEditText.text, siren)
        }
    }

    /**
     * Not cancelable, so it closes only through its buttons. Those clicks arrive in onClick with
     * the NEED_HELP_DRAWER_TAG tag.
     */
    private fun showHelpDrawer() {
        xitiManager.sendPage("Connexion::Recuperer_Identifiant::Affichage_PopUp_Aide")
        RoundedBottomSheetDialogFragment.Builder()
                .setIcon(R.drawable.ico_conseils)
                .setTitle(getString(R.string.ident_authent_form_need_help))
                .setPositiveButton(getString(R.string.appeler_conseiller))
                .setNeutralButton(getString(R.string.app_cancel))
                .setCancelable(false)
                .create()
                .show(supportFragmentManager, "NEED_HELP_DRAWER_TAG")
    }

    /**
     * Reads the presenter's department list at the moment of opening. onValueChange tracks the
     * highlighted entry, and the positive button in onClick copies it into the field.
     */
    private fun showDepartmentPickerDrawer() {
        val departments = presenter.departments.toTypedArray()
        RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.title_departement_naissance))
                .setPicker(departments, 1)
                .setPositiveButton(getString(R.string.app_select))
                .setCancelable(true)
                .create()
                .show(supportFragmentManager, "DEPARTMENTS_DRAWER_TAG")
    }

    // When the PICKER selected value changed
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // newVal is treated as one-based: newVal 1 selects departments[0].
        presenter.selectedDepartment = presenter.departments[newVal - 1]
    }

    /**
     * Nothing is done after a change; the selection is already stored by onValueChange.
     */
    override fun onAfterValueChange(dialog: RoundedBottomSheetDialogFragment, newVal: Int) {
    }

    /**
     * DatePickerDialog months are zero-based while Joda's LocalDate months are one-based, hence
     * the +1. Month 0 with day 5 prints as "05/01/" followed by the year.
     */
    private val mOnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val fmt = DateTimeFormat.forPattern("dd/MM/yyyy")
            val dt = LocalDate(year, month + 1, dayOfMonth)
            val dateStr = fmt.print(dt)
            birthdayEditText.text = dateStr
            // Refreshes the personal submit button now that the birth date has a value.
            checkPartFormValidity(birthdayEditText)
        }

    private fun initDatePickerDialog() {
        // The picker opens at a date computed as eighteen years and one month before now.
        val today = DateTime.now().minusYears(18).minusMonths(1)
        datePickerDialog =
            DatePickerDialog(context, mOnDateSetListener, today.year, today.monthOfYear, today.dayOfMonth)
        datePickerDialog?.show()
    }

    /**
     * Keeps the identifier for the connect button. The dialog is not cancelable, so the user
     * leaves it through that button.
     */
    override fun displayRecoverIdSuccess(userId: String) {
        xitiManager.sendPage("Connexion::Recuperer_Identifiant::Affichage_PopUp_Identifiant")
        resultUserId = userId
        RoundedBottomSheetDialogFragment.Builder()
                .setMessage(getString(R.string.identifiant_est_le) + " " + userId)
                .setAnimation(R.raw.compagnon_validation_white)
                .setPositiveButton(getString(R.string.connect))
                .setCancelable(false)
                .create()
                .show(supportFragmentManager, "CONNECT_ME_DRAWER_TAG")
    }

    // listener for all dialogs
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        // The base handler runs first. Each branch is then chosen by the tag passed to show() when
        // the dialog was opened.
        super.onClick(dialog, which)

        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (dialog.tag == "CONNECT_ME_DRAWER_TAG") {
                xitiManager.sendAction("Connexion::Recuperer_Identifiant::PopUp_Identifiant::Clic_Me_Connecter")
                // The identifier goes back to the calling activity under EXTRA_USER_ID with
                // RESULT_OK, and this activity then finishes.
                val intent = Intent(context, StatusSelectionActivity::class.java)
                intent.putExtra(EXTRA_USER_ID, resultUserId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else if (dialog.tag == "NEED_HELP_DRAWER_TAG") {
                xitiManager.sendAction("Connexion::Recuperer_Identifiant::PopUp_Aide::Clic_Appeler_Conseiller")
                IntentHelper.launchActionDial(context, getString(R.string.tel_help_dialog))
            } else if (dialog.tag == "DEPARTMENTS_DRAWER_TAG") {
                // Copies the department last tracked by onValueChange and re-checks the personal
                // form so the button can enable.
                birthDepartmentEditText.text = presenter.selectedDepartment
                checkPartFormValidity(birthDepartmentEditText)
            }
        } else if (which == DialogInterface.BUTTON_NEUTRAL && dialog.tag == "NEED_HELP_DRAWER_TAG") {
            xitiManager.sendAction("Connexion::Recuperer_Identifiant::PopUp_Aide::Clic_Annuler")
        }
    }

    override fun onCancel(dialog: RoundedBottomSheetDialogFragment) {
        if (dialog.tag == "NEED_HELP_DRAWER_TAG") {
            xitiManager.sendAction("Connexion::Recuperer_Identifiant::PopUp_Aide::Clic_Annuler")
        }
    }

    /**
     * The personal submit button needs a 3–5 digit agency code, 1–6 digits followed by one letter
     * for the account, and non-empty birth date and department.
     */
    private fun enablePartRecoverIdButton() {
        val isValidate =
            (Regex("^[0-9]{3,5}$").matches(agencyCodePartEditText.text) && Regex("^[0-9]{1,6}[a-zA-Z]$").matches(
                accountPartEditText.text
            )
                    && birthdayEditText.text.isNotEmpty() && birthDepartmentEditText.text.isNotEmpty())
        recoverIdPartButton.isEnabled = isValidate
    }

    /**
     * All three pro patterns must match, so any empty pro field disables the button.
     */
    private fun enableProRecoverIdButton() {
        recoverIdProButton.isEnabled =
            Regex("^[0-9]{3,5}$").matches(agencyCodeProEditText.text) && Regex("^[0-9]{1,6}[a-zA-Z]$").matches(
                accountProEditText.text
            )
                    && Regex("^[0-9]{9}$").matches(sirenEditText.text)
    }

    /**
     * Part of the presenter contract. It shows the personal/individual-entrepreneur form once the
     * presenter calls it.
     */
    override fun displayForm() {
        viewFlipper.displayedChild = 1
    }

    override fun isConnectedActivity(): Boolean = false

    /**
     * From either form the user returns to the status choice. From the status choice the activity
     * closes, and any other child index does nothing.
     */
    private fun onBackInvoked() {
        when (viewFlipper.displayedChild) {
            1, 2 -> viewFlipper.displayedChild = 0
            0 -> finish()
        }
    }
}
