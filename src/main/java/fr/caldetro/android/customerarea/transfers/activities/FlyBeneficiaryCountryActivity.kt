/*
 * Collects a beneficiary's postal address (address, optional additional address, town, postal
 * code) and a country picked from a dropdown, as one step of a transfer flow. The presenter is
 * built from the TempTransferInfo in the launching intent and keeps the current copy, which
 * goToRecap and back navigation return to the caller with RESULT_OK. Pressing Next wraps the field
 * values in a BeneficiaryAddressViewModel for presenter.validate. FieldsValidationWatcher rechecks
 * the fields after each typed change and each country change, enabling Next only when every
 * required value passes presenter.validateText. A ViewFlipper shows loading (child 0), the form
 * (child 1) or a network error (child 2).
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.widget.Button
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.ViewFlipper
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.listeners.LightTextWatcher
import fr.caldetro.android.customerarea.transfers.activities.modification.amount.TransferAddAmountActivity
import fr.caldetro.android.customerarea.transfers.adapters.CountryAdapter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.FlyBeneficiaryCountryContract
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferEditableContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.FlyBeneficiaryCountryPresenter
import fr.caldetro.android.customerarea.transfers.viewmodels.BeneficiaryAddressViewModel
import fr.caldetro.android.customerarea.utils.setTextDiacriticsInsensitiveAutomatically
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.simba.edittext.EditTextView

class FlyBeneficiaryCountryActivity :
    BaseActivity<FlyBeneficiaryCountryPresenter>(),
    FlyBeneficiaryCountryContract.View,
    CountryAdapter.Listener {

    /**
     * Implements TransferEditableContract so callers launch this screen and read its result
     * through shared static helpers. The "info" extra key and request code 2001 must stay in step
     * with goToRecap, onBackInvoked and isActivityResult.
     */
    companion object : TransferEditableContract {
        @JvmStatic
        override fun newIntent(context: Context, info: TempTransferInfo): Intent {
            // Uses the "info" key that the result intents also use, so getTempTransferInfo can
            // read both launch and result intents.
            return Intent(context, FlyBeneficiaryCountryActivity::class.java).putExtra("info", info)
        }

        /**
         * Throws instead of returning null, so instantiatePresenter fails at once when the
         * launcher omitted the info extra.
         */
        @JvmStatic
        override fun getTempTransferInfo(data: Intent): TempTransferInfo =
            IntentCompat.getParcelableExtra(data, "info", TempTransferInfo::class.java) ?: throw IllegalArgumentException("Missing temp transfer info in intent")

        @JvmStatic
        override fun startActivityForResult(context: Activity, intent: Intent) {
            // 2001 is the code isActivityResult matches, which lets a caller's onActivityResult
            // recognise this screen's result.
            context.startActivityForResult(intent, 2001)
        }

        /**
         * Builds the intent with newIntent, then launches it with request code 2001.
         */
        fun startActivityForResult(context: Activity, tempTransferInfo: TempTransferInfo) {
            startActivityForResult(context, newIntent(context, tempTransferInfo))
        }

        @JvmStatic
        override fun isActivityResult(requestCode: Int): Boolean = requestCode == 2001
    }

    /**
     * Null until showCountries finds a non-empty country list. Each opening replaces it, and it is
     * dismissed on pause and on selection.
     */
    private var countriesDropDown: PopupWindow? = null
    private val viewFlipper: ViewFlipper by lazy { findViewById(R.id.view_flipper) }
    private val placeHolderError: WSErrorPlaceHolderView by lazy { findViewById(R.id.error_place_holder) }
    private val addressInput: EditTextView by lazy { findViewById(R.id.address_text_field) }
    private val additionalAddressInput: EditTextView by lazy { findViewById(R.id.additional_address_text_field) }
    private val townInput: EditTextView by lazy { findViewById(R.id.town_text_field) }
    private val postalCodeInput: EditTextView by lazy { findViewById(R.id.postal_code_text_field) }
    private val countryInput: EditTextView by lazy { findViewById(R.id.country_text_field) }
    /**
     * Only these three must be non-empty and valid. The additional address is optional, and the
     * country is checked separately because only setCountry fills it.
     */
    private val mandatoryEditTextFields: Array<EditTextView> by lazy { arrayOf(addressInput, townInput, postalCodeInput) }
    private val nextButton: Button by lazy { findViewById(R.id.next_button) }
    /**
     * A single instance serves all four typed fields. It keeps no state and reads the views on
     * each check.
     */
    private val fieldsValidationWatcher = FieldsValidationWatcher()
    private val characterWatcher = CharacterWatcher()
    /**
     * False when the extra is absent. It sets the toolbar step (2 instead of 3), the button label
     * and the presenter's mode.
     */
    private val isEditMode: Boolean by lazy { intent.getBooleanExtra("IsEditMode", false) }

    override fun instantiatePresenter(): FlyBeneficiaryCountryPresenter = FlyBeneficiaryCountryPresenter(
        editMode = isEditMode,
        tempTransferInfo = getTempTransferInfo(intent)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back is bound to this activity's lifecycle and returns the current info instead of
        // cancelling, so the caller keeps any changes made in later steps.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }

        // Must come before setupViews, because the lazy view fields call findViewById on first
        // access.
        setContentView(R.layout.activity_fly_beneficiary_country)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Operations::Virement_Etranger_hors_SEPA::Saisie_Adresse_beneficiaire")
    }

    override fun onPause() {
        super.onPause()
        // Closes the country list so it does not stay on screen after the activity leaves the
        // foreground.
        countriesDropDown?.dismiss()
    }

    override fun goToAmount() = TransferAddAmountActivity.startActivityForResult(this, presenter.tempTransferInfo)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored, including a cancel that carries no intent.
        if (data == null) return
        if (TransferAddAmountActivity.isActivityResult(requestCode)) {
            // The amount screen's info replaces the presenter's copy, so a later goToRecap or back
            // also carries the amount.
            val info = TransferAddAmountActivity.onActivityResult(data)
            presenter.updateTempTransferInfo(info)
        }
    }

    override fun goToRecap() {
        // Same result as back navigation: the presenter's current info goes back under "info".
        setResult(Activity.RESULT_OK, Intent().putExtra("info", presenter.tempTransferInfo))
        finish()
    }

    private fun onBackInvoked() {
        setResult(Activity.RESULT_OK, Intent().putExtra("info", presenter.tempTransferInfo))
        finish()
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Only the positive button of the stop dialog, opened from the toolbar close button,
        // leaves the transfer flow.
        if (dialog.tag == "popupCancelNewTransferTag" && which == DialogInterface.BUTTON_POSITIVE) {
            TransferHomeActivity.backToActivity(this)
        }
    }

    override fun showProgressDialog() {
        super.showProgressDialog()
        viewFlipper.displayedChild = 0
    }

    override fun hideProgressDialog() {
        super.hideProgressDialog()
        viewFlipper.displayedChild = 1
    }

    override fun validate(text: String): Boolean = presenter.validateText(text)

    override fun showNetworkError(throwable: Throwable, errorMsgSource: WSErrorMsgSource, retryAction: Runnable?) {
        viewFlipper.displayedChild = 2
        // Retry first shows the form child again, then runs the action. A null retryAction just
        // returns to the form.
        placeHolderError.setNetworkError(throwable, errorMsgSource, retryListener = {
            viewFlipper.displayedChild = 1
            retryAction?.run()
        })
    }

    /**
     * setCountry also reruns validation, so picking a country can enable Next.
     */
    override fun onCountrySelected(name: String) {
        setCountry(name)
        countriesDropDown?.dismiss()
    }

    /**
     * Each field first gets its text, then diacritics-insensitive handling on its inner input.
     */
    override fun setFields(viewModel: BeneficiaryAddressViewModel) = with(viewModel) {
        addressInput.text = address
        addressInput.textInput.setTextDiacriticsInsensitiveAutomatically()
        additionalAddressInput.text = additionalAddress
        additionalAddressInput.textInput.setTextDiacriticsInsensitiveAutomatically()
        townInput.text = town
        townInput.textInput.setTextDiacriticsInsensitiveAutomatically()
        postalCodeInput.text = postalCode
        postalCodeInput.textInput.setTextDiacriticsInsensitiveAutomatically()
        setCountry(country)
    }

    private fun setupViews() {
        initBackground(android.R.id.content)
        initToolbar(
            R.id.toolbar,
            if (isEditMode) 2 else 3,
            R.string.transfer_add_screen_title
        ).setCloseButtonListener {
            DialogManager().showStopNewTransferDialog(this@FlyBeneficiaryCountryActivity, "popupCancelNewTransferTag")
        }

        // The four typed fields share the 35-character limit, the validation watcher and the
        // character listener. The country field does not, since it is only set in code.
        applyEditTextRulesFilter(*mandatoryEditTextFields)
        applyEditTextRulesFilter(additionalAddressInput)
        setCountry(presenter.tempTransferInfo.beneficiaryCountry)
        countryInput.setOnClickListener { showCountries() }
        if (isEditMode) nextButton.setText(R.string.validate)
        nextButton.isEnabled = false
        nextButton.setOnClickListener {
            // Sends a snapshot of all five fields. The presenter decides what happens next.
            presenter.validate(
                BeneficiaryAddressViewModel(
                    address = addressInput.text,
                    additionalAddress = additionalAddressInput.text,
                    town = townInput.text,
                    postalCode = postalCodeInput.text,
                    country = countryInput.text
                )
            )
        }
    }

    private fun applyEditTextRulesFilter(vararg editTextViews: EditTextView) = editTextViews.forEach {
        // Replaces any existing filters, so input is cut off at 35 characters.
        it.textInput.filters = arrayOf(InputFilter.LengthFilter(35))
        it.textInput.addTextChangedListener(fieldsValidationWatcher)
        it.listener = characterWatcher
    }

    private fun setCountry(country: String?) {
        // A null country becomes empty text, which keeps Next disabled because the country must be
        // non-blank.
        countryInput.text = country ?: ""
        // The country field has no text watcher, so validation has to be triggered explicitly
        // here.
        fieldsValidationWatcher.onFieldsValueChanged()
    }

    private fun showCountries() {
        // When the list is null or empty, tapping the country field does nothing.
        presenter.beneficiaryCountries?.takeIf { it.isNotEmpty() }?.also {
            // Countries with a null name are dropped from the rows.
            val adapter = CountryAdapter(this, it.mapNotNull { model -> model.name }.toMutableList())
            adapter.listener = this
            val listView = ListView(this)
            listView.adapter = adapter
            // Dropdown height fits at most five rows
            countriesDropDown =
                PopupWindow(listView, countryInput.width, resources.getDimensionPixelSize(R.dimen.lcl_margin_large) * (it.size.takeIf { size -> size <= 5 }
                    ?: 5), true)
                    .also { popupWindow ->
                        popupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
                        // The negative vertical offset lifts the popup by simba_margin_4 so it
                        // overlaps the bottom of the field.
                        popupWindow.showAsDropDown(countryInput, 0, resources.getDimensionPixelSize(R.dimen.simba_margin_4) * -1)
                    }
        }
    }

    private inner class FieldsValidationWatcher : LightTextWatcher() {
        override fun afterTextChanged(s: Editable) = onFieldsValueChanged()

        fun onFieldsValueChanged() {
            // Blank additional address passes; any other text must pass validateText.
            val validAdditionalAddress = with(additionalAddressInput.text) {
                isBlank() || presenter.validateText(this)
            }
            val validMandatories = with(countryInput.text) {
                // Required fields use isNotEmpty, so spaces-only text depends on validateText to
                // be refused. The country must be non-blank but is not run through validateText.
                isNotBlank() && mandatoryEditTextFields.all { it.textInput.text.toString().run { isNotEmpty() && presenter.validateText(this) } }
            }
            nextButton.isEnabled = validMandatories && validAdditionalAddress
        }
    }

    /**
     * Installed on each typed field. It applies the same presenter rule as the watcher, and the
     * close button does nothing.
     */
    private inner class CharacterWatcher : EditTextView.Listener {
        override fun closeButtonClicked() = Unit
        override fun validate(text: String): Boolean = presenter.validateText(text)
    }
}
