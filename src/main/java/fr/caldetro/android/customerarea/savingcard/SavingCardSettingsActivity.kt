/*
 * Shows and edits the saving settings of one card. onCreate reads the card detail, the
 * beneficiaries and the available beneficiaries from the launching Intent and passes them to the
 * presenter. The presenter then drives the screen through the contract callbacks (activateService,
 * initFromView, initToView and the others). Each edit opens a child activity through a result
 * launcher, and its result goes back to the presenter. Validating opens a validation screen that
 * returns an encrypted password, which the presenter uses to save the settings. On success the
 * activity finishes with RESULT_OK and the page position.
 */
package fr.caldetro.android.customerarea.savingcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.utils.getFormatedCardNumber
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel
import fr.caldetro.simba.widget.AlertView

/**
 * Acts as the View of SavingCardSettingsContract and also as the checked-change listener of its
 * own status switch; the presenter comes from instantiatePresenter and is reached through the
 * inherited presenter property.
 */
class SavingCardSettingsActivity : BaseActivity<SavingCardSettingsPresenter>(),
    SavingCardSettingsContract.View, CompoundButton.OnCheckedChangeListener {

    // WIDGETS

    private lateinit var statusSavingTextView: TextView
    /**
     * The listener on this switch is detached during programmatic changes (see
     * changeSwitchValueWithoutListener), so only user taps reach onCheckedChanged.
     */
    private lateinit var statusSavingSwitchView: Switch
    private lateinit var validateButton: Button
    private lateinit var fromView: LinearLayout
    private lateinit var roundView: ViewGroup
    private lateinit var toView: ViewGroup
    private lateinit var alertView: AlertView

    // DATA

    private lateinit var cardDetailViewModel: CardDetailViewModel
    /**
     * Read from EXTRA_PAGE_POSITION with a default of 0 and returned unchanged in the success
     * result, so the caller knows which card's status was updated.
     */
    var position: Int = 0

    /**
     * Computed each time it is read, from the live switch state. Switch off gives DEACTIVATE
     * whatever isActivatingCardSaving says. Switch on with isActivatingCardSaving true gives
     * ACTIVATE, and with it false gives UPDATE.
     */
    private val validationTitleType: SavingCardSettingsValidationActivity.TitleType
        get() {
            // Deactivate service
            if (!statusSavingSwitchView.isChecked) {
                return SavingCardSettingsValidationActivity.TitleType.DEACTIVATE
            }
            // Activate or update card saving
            return if (cardDetailViewModel.isActivatingCardSaving) {
                SavingCardSettingsValidationActivity.TitleType.ACTIVATE
            } else {
                SavingCardSettingsValidationActivity.TitleType.UPDATE
            }
        }

    private var isVirtualCard = false

    // LAUNCHER
    private val validationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        this.onValidationActivityResult(
            result
        )
    }
    /**
     * All three launchers are registered in property initialisers, so registration happens while
     * the activity is being constructed, before it is started, as registerForActivityResult
     * requires.
     */
    private val roundSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        this.onRoundSettingsActivityResult(
            it
        )
    }
    private val toSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        this.onToSettingsActivityResult(
            it
        )
    }

    override fun instantiatePresenter(): SavingCardSettingsPresenter {
        return SavingCardSettingsPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saving_card)

        initToolbar(
            R.id.activity_saving_card_toolbar,
            2,
            R.string.card_saving_settings_activity_title
        )
        // A caller that omits the extra gets position 0.
        this.position = this.intent.getIntExtra(EXTRA_PAGE_POSITION, 0)

        // The !! throws if the extra is absent, so the activity must be started with an Intent
        // built like newIntent's.
        cardDetailViewModel = IntentCompat.getParcelableExtra(
            this.intent,
            EXTRA_CARD_DETAIL,
            CardDetailViewModel::class.java
        )!!
        isVirtualCard = cardDetailViewModel.isVirtualCard
        // Both beneficiary lists are required as well; a missing extra makes the !! throw before
        // any view is bound.
        presenter.initSettings(
            cardDetailViewModel,
            IntentCompat.getParcelableArrayListExtra(
                intent,
                EXTRA_BENEFICIARIES,
                SavingCardSettingsBeneficiaryModel::class.java
            )!!,
            IntentCompat.getParcelableArrayListExtra(
                intent,
                EXTRA_AVAILABLE_BENEFICIARIES,
                SavingCardSettingsBeneficiaryModel::class.java
            )!!
        )
        this.initView()
        this.clickListener()
    }

    private fun initView() {
        statusSavingTextView = findViewById(R.id.activity_saving_card_status_text)
        statusSavingSwitchView = findViewById(R.id.activity_saving_card_status_switch)
        // This is the only place the listener is first attached; changeSwitchValueWithoutListener
        // reattaches it after each programmatic change.
        statusSavingSwitchView.setOnCheckedChangeListener(this)

        validateButton = findViewById(R.id.activity_saving_card_validate)
        fromView = findViewById(R.id.activity_saving_card_from)
        roundView = findViewById(R.id.activity_saving_card_round)
        toView = findViewById(R.id.activity_saving_card_to)
        alertView = findViewById(R.id.alert_view_virtual_card)
        // Kept hidden unless initVirtualCard finds a virtual card.
        alertView.visibility = View.GONE
    }

    private fun clickListener() {
        validateButton.setOnClickListener {
            // Sending Xiti click_action on validate
            if (presenter.getNumberOfBeneficiaries() == 1) {
                xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Valider_Un_Compte")
            } else if (presenter.getNumberOfBeneficiaries() == 2) {
                xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Valider_Deux_Compte")
            }
            // The title type is taken at click time, so it reflects the switch as the user left
            // it.
            validationLauncher.launch(
                SavingCardSettingsValidationActivity.newIntent(
                    this, validationTitleType
                )
            )
        }

        roundView.setOnClickListener {
            roundSettingsLauncher.launch(
                SavingCardSettingsRoundActivity.newIntent(
                    this
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Xiti page tracking
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Accueil_System_Epargne")
    }

    // INTERFACE METHODS

    override fun activateService() {
        statusSavingTextView.text = context.getText(R.string.activated)

        // Goes through the listener-free setter so that reflecting the presenter's state does not
        // count as a user toggle.
        changeSwitchValueWithoutListener(true)

        fromView.visibility = View.VISIBLE
        roundView.visibility = View.VISIBLE
        toView.visibility = View.VISIBLE
    }

    override fun desactivateService() {
        statusSavingTextView.text = context.getText(R.string.deactivated)

        changeSwitchValueWithoutListener(false)

        fromView.visibility = View.GONE
        roundView.visibility = View.GONE
        toView.visibility = View.GONE
    }

    /**
     * Setting isChecked with the listener attached would call onCheckedChanged, which sends a
     * tracking action and calls presenter.toggleService again. Detaching, setting, then
     * reattaching avoids that. The listener only fires on an actual state change.
     */
    private fun changeSwitchValueWithoutListener(isChecked: Boolean) {
        statusSavingSwitchView.setOnCheckedChangeListener(null)
        statusSavingSwitchView.isChecked = isChecked
        statusSavingSwitchView.setOnCheckedChangeListener(this)
    }

    override fun initFromView(cardType: String, cardNumber: String) {
        findViewById<TextView>(R.id.saving_card_from_card_type).text = cardType
        findViewById<TextView>(R.id.saving_card_from_card_number).text =
            getFormatedCardNumber(cardNumber)
    }

    /**
     * clickable both shows or hides the chevron and enables or disables roundView, so a disabled
     * row still shows roundText but looks non-navigable.
     */
    override fun initRoundView(clickable: Boolean, roundText: String) {
        if (clickable) {
            findViewById<View>(R.id.chevron_right).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.chevron_right).visibility = View.GONE
        }
        roundView.isEnabled = clickable
        findViewById<TextView>(R.id.saving_card_round_amount).text = roundText
    }

    override fun initToView(
        transferFrequencyText: String,
        availableBeneficiaries: List<SavingCardSettingsBeneficiaryModel>,
        canAdd: Boolean
    ) {
        // The listener is replaced on every call and captures this call's availableBeneficiaries,
        // so the To screen always receives the list passed most recently.
        toView.setOnClickListener {
            // Sending Xiti click_action on setting
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Ajouter")
            toSettingsLauncher.launch(
                SavingCardSettingsToActivity.newIntent(
                    this, availableBeneficiaries
                )
            )
        }

        findViewById<TextView>(R.id.saving_card_to_transfer_frequency).text = transferFrequencyText

        // When canAdd is true, only the add prompt shows. Otherwise the prompt is hidden and up to
        // two beneficiary names from the presenter fill the two name lines.
        if (canAdd) {
            findViewById<View>(R.id.saving_card_add_to_tv).visibility = View.VISIBLE
            findViewById<View>(R.id.saving_card_add_to_1_tv).visibility = View.GONE
            findViewById<View>(R.id.saving_card_add_to_2_tv).visibility = View.GONE
        } else {
            val namesOfBeneficiaries = presenter.getNamesOfBeneficiaries(this)

            findViewById<View>(R.id.saving_card_add_to_tv).visibility = View.GONE

            val one = findViewById<TextView>(R.id.saving_card_add_to_1_tv)
            one.text =
                if (namesOfBeneficiaries.size >= 1) namesOfBeneficiaries[0] else null
            one.visibility = if (one.length() > 0) View.VISIBLE else View.GONE

            val two = findViewById<TextView>(R.id.saving_card_add_to_2_tv)
            two.text =
                if (namesOfBeneficiaries.size >= 2) namesOfBeneficiaries[1] else null
            two.visibility = if (two.length() > 0) View.VISIBLE else View.GONE
        }
    }

    override fun initVirtualCard() {
        // For a virtual card this shows the alert, disables the switch and validate button, and
        // removes the To and Round click listeners. initToView sets a fresh listener on toView, so
        // it stays removed only if this runs after initToView.
        if (cardDetailViewModel.isVirtualCard) {
            alertView.visibility = View.VISIBLE
            statusSavingSwitchView.isEnabled = false
            validateButton.isEnabled = false
            toView.setOnClickListener(null)
            roundView.setOnClickListener(null)
            findViewById<View>(R.id.saving_card_add_to_ico).visibility = View.GONE
            findViewById<View>(R.id.chevron_right).visibility = View.GONE
            findViewById<TextView>(R.id.saving_card_from_card_type).setTextAppearance(R.style.TextAppearance_App_List_Item_Title_Disable)
            findViewById<TextView>(R.id.saving_card_round_amount).setTextAppearance(R.style.TextAppearance_App_List_Item_Description)
            findViewById<TextView>(R.id.saving_card_add_to_1_tv).setTextAppearance(R.style.TextAppearance_App_List_Item_Description)
            findViewById<TextView>(R.id.saving_card_add_to_2_tv).setTextAppearance(R.style.TextAppearance_App_List_Item_Description)
        }
    }

    private fun onValidationActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // The progress dialog stays up until the presenter reports back.
            // displayUpdateSettingsError hides it on failure, and onValidateUpdateSettings
            // finishes the activity on success.
            showProgressDialog()

            // The !! throws if an OK result carries no data or no RESULT_ENCRYPTED_PWD string.
            val encryptedPassword =
                result.data!!.getStringExtra("RESULT_ENCRYPTED_PWD")!!
            presenter.validateSettings(encryptedPassword)
        }
    }

    private fun onRoundSettingsActivityResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as the user backing out, leaves the settings
        // untouched.
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    // Falls back to "01" when the extras lack KEY_CHANGE_ROUND.
                    val newRound = extras.getString(
                        "KEY_CHANGE_ROUND",
                        "01"
                    )
                    if (newRound != null) {
                        presenter.updateRoundSettings(cardDetailViewModel, newRound)
                    }
                }
            }
        }
    }

    private fun onToSettingsActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    // The chosen beneficiaries come back under the "addBeneficiary" key; if the
                    // list is missing, nothing is updated.
                    val beneficiaries = BundleCompat.getParcelableArrayList(
                        extras,
                        "addBeneficiary",
                        SavingCardSettingsBeneficiaryModel::class.java
                    )
                    if (beneficiaries != null) {
                        presenter.updateBeneficiaries(beneficiaries)
                    }
                }
            }
        }
    }

    override fun toggleValidateButton(isActivate: Boolean) {
        // Called by the presenter, so the button's enabled state follows the presenter's rules
        // rather than local input checks.
        validateButton.isEnabled = isActivate
    }

    override fun displayUpdateSettingsError(throwable: Throwable) {
        hideProgressDialog()
        // The progress dialog opened in onValidationActivityResult is closed before the network
        // error is shown.
        showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
    }

    override fun onValidateUpdateSettings() {
        // The result carries only the page position; the caller reloads anything else it needs.
        val intent = Intent()
        intent.putExtra(EXTRA_PAGE_POSITION, position)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The action is chosen from the switch's new state, which equals isChecked here, since the
        // listener runs after the change.
        xitiManager.sendAction(if (statusSavingSwitchView.isChecked) "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Reactive" else "Synthese_Comptes_et_Cartes::Accueil_Cartes::System_Epargne::Clic_Desactive")

        // The presenter decides the new service state from the card detail and answers through
        // activateService or desactivateService.
        presenter.toggleService(cardDetailViewModel)
    }

    companion object {

        /**
         * These keys are shared between newIntent and onCreate. EXTRA_PAGE_POSITION is also used
         * for the result Intent in onValidateUpdateSettings.
         */
        const val EXTRA_CARD_DETAIL = "cartDetail"
        const val EXTRA_PAGE_POSITION = "extraPagePosition"

        const val EXTRA_BENEFICIARIES = "beneficiaries"
        const val EXTRA_AVAILABLE_BENEFICIARIES = "availableBeneficiaries"

        /**
         * @param position Use to tell to savingCardDetailsActivity what card we update the status
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            cardDetailViewModel: CardDetailViewModel,
            beneficiaries: List<SavingCardSettingsBeneficiaryModel>,
            availableBeneficiaries: List<SavingCardSettingsBeneficiaryModel>,
            position: Int
        ): Intent {
            // Builds the only Intent shape onCreate accepts: card detail, both beneficiary lists
            // and the position are all put in, so none of the !! reads in onCreate fail.
            val intent = Intent(context, SavingCardSettingsActivity::class.java)
            intent.putExtra(EXTRA_CARD_DETAIL, cardDetailViewModel)
            // Each list is copied into a new ArrayList before it is stored in the Intent.
            intent.putExtra(EXTRA_BENEFICIARIES, ArrayList<Any?>(beneficiaries))
            intent.putExtra(
                EXTRA_AVAILABLE_BENEFICIARIES,
                ArrayList<Any?>(availableBeneficiaries)
            )
            intent.putExtra(EXTRA_PAGE_POSITION, position)
            return intent
        }
    }
}
