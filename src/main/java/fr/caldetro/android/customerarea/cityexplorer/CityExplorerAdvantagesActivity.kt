/*
 * Shows the advantages of a card travel option: package amount, payment and withdrawal allowances,
 * and a fee example with and without the option. Everything comes from intent extras written by
 * newIntent. onCreate looks up the views in initViews, then bindViews fills them. The state extra
 * decides which sticky button appears and which sections are hidden. Button taps open either
 * CityExplorerPersonalCodeActivity or a deeplink through two result launchers, whose results may
 * finish this screen and forward a result code to the caller.
 */
package fr.caldetro.android.customerarea.cityexplorer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.IntentCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter.CityExplorerState.ACTIVATED
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter.CityExplorerState.CANCELLATION
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter.CityExplorerState.DEACTIVATED
import fr.caldetro.simba.widget.AlertView
import kotlin.jvm.JvmStatic

class CityExplorerAdvantagesActivity : BaseActivityNoPresenter() {

    /**
     * Read lazily from the launching intent. It is null when newIntent was given null or the extra
     * is absent, and then bindViews leaves every view unfilled and wires no button.
     */
    private val viewModel by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA_DATA, CityExplorerDataViewModel::class.java)
    }

    private lateinit var actionStickyBtn: Button
    private lateinit var packageAmountView: TextView
    private lateinit var paymentNumberView: TextView
    private lateinit var withdrawalNumberView: TextView
    private lateinit var exampleDescriptionView: TextView
    private lateinit var withoutOptionAmountView: TextView
    private lateinit var withOptionAmountView: TextView
    private lateinit var cguView: TextView
    private lateinit var exampleContainer: View
    private lateinit var alertViewVirtualCard: AlertView

    /**
     * Precondition: the intent must carry EXTRA_ENUM, as newIntent always writes it. A missing
     * extra makes this non-null cast throw on first access.
     */
    private val state by lazy {
        intent.getSerializableExtra(EXTRA_ENUM) as CardDetailsPresenter.CityExplorerState
    }

    /**
     * Defaults to false when the extra is absent. It drives both the virtual card alert in
     * initViews and the disabled button in setupButton.
     */
    private val isVirtualCard by lazy {
        intent.getBooleanExtra(EXTRA_IS_VIRTUAL_CARD, false)
    }

    /**
     * Activity Result launchers must be registered before the activity is started, which is why
     * both are created as field initializers rather than in a click handler.
     */
    private val personalCode = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPersonalCodeResult)

    private val defaultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onDefaultResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_explorer_advantages)
        initToolbar(R.id.city_explorer_advantage_toolbar, 2, R.string.city_explorer)
        // initViews must run first: bindViews writes to the lateinit view fields, and reading them
        // earlier would throw UninitializedPropertyAccessException.
        initViews()
        bindViews()
    }

    private fun initViews() {
        packageAmountView = findViewById(R.id.city_explorer_authorized_package_amount)
        paymentNumberView = findViewById(R.id.city_explorer_authorized_payment_number)
        withdrawalNumberView = findViewById(R.id.city_explorer_authorized_withdrawal_number)
        exampleDescriptionView = findViewById(R.id.city_explorer_example_desc)
        withoutOptionAmountView = findViewById(R.id.without_option_amount)
        withOptionAmountView = findViewById(R.id.with_option_amount)
        cguView = findViewById(R.id.city_explorer_advantages_cgu)
        actionStickyBtn = findViewById(R.id.btn_bottom_sticky)
        exampleContainer = findViewById(R.id.advantages_example_container)
        alertViewVirtualCard = findViewById(R.id.alert_view_virtual_card)
        alertViewVirtualCard.visibility = if (isVirtualCard) View.VISIBLE else View.GONE
    }

    private fun bindViews() {
        viewModel?.let { viewModel ->
            packageAmountView.text = getSentenceToDisplay(viewModel)
            // Counts at or above UNLIMITED_AMOUNT show the unlimited text instead of a number. For
            // example, 1000 shows unlimited, while 5 goes through the plural resource as "5" with
            // its plural form.
            if (viewModel.paymentAuthorizedNumber >= UNLIMITED_AMOUNT) {
                paymentNumberView.text = getString(R.string.city_explore_advantages_package_unlimited_payments)
            } else {
                paymentNumberView.text = resources.getQuantityString(
                    R.plurals.city_explore_advantages_package_payments,
                    viewModel.paymentAuthorizedNumber,
                    viewModel.paymentAuthorizedNumber
                )
            }
            if (viewModel.withdrawalAuthorizedNumber >= UNLIMITED_AMOUNT) {
                withdrawalNumberView.text = getString(R.string.city_explore_advantages_package_unlimited_withdrawals)
            } else {
                withdrawalNumberView.text = resources.getQuantityString(
                    R.plurals.city_explore_advantages_package_withdrawals,
                    viewModel.withdrawalAuthorizedNumber,
                    viewModel.withdrawalAuthorizedNumber
                )
            }
            exampleDescriptionView.text = viewModel.exampleMessage

            // Both fee amounts are formatted with the same euro resource, so the with-option and
            // without-option figures always share one layout.
            withOptionAmountView.text = getString(R.string.city_explore_advantages_euro_symbol, viewModel.withinFeesAmount)
            withoutOptionAmountView.text = getString(R.string.city_explore_advantages_euro_symbol, viewModel.withoutFeesAmount)

            setupButton(viewModel)

            // An active or cancelling option hides the offer pitch, the example, the conditions
            // link and the deactivation note, and shows a date line instead. CANCELLATION shows
            // deactivationDate and ACTIVATED shows renewalDate. Every other state keeps the pitch
            // and only gets the conditions link wired.
            if (state == ACTIVATED || state == CANCELLATION) {
                findViewById<View>(R.id.city_explorer_advantage_desc).visibility = View.GONE
                packageAmountView.visibility = View.GONE
                exampleContainer.visibility = View.GONE
                cguView.visibility = View.GONE
                findViewById<TextView>(R.id.city_explorer_desactivable).visibility = View.GONE
                findViewById<TextView>(R.id.city_explorer_renewal_date_info).apply {
                    visibility = View.VISIBLE
                    text = if (state == CANCELLATION) {
                        getString(R.string.city_explore_deactivation_in_progress_desc, viewModel.deactivationDate)
                    } else {
                        getString(R.string.city_explore_deactivation_desc, viewModel.renewalDate)
                    }
                }

                findViewById<TextView>(R.id.city_explorer_advantages_outside_special_fees_bis).text =
                    getString(R.string.city_explore_outside_euro_zone_desc_bis)
            } else {
                setupCguButton()
            }
        }
    }

    private fun getSentenceToDisplay(viewModel: CityExplorerDataViewModel): Spanned {
        // toIntOrNull makes only whole-number zero count as free. "0" and "00" give the free
        // sentence, while "0.00" parses to null and "12" parses to 12, so both use the regular
        // sentence with the raw string inserted.
        return if (viewModel.packageAmount.toIntOrNull() == 0) {
            HtmlCompat.fromHtml(getString(R.string.city_explore_advantages_package_amount_free), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            HtmlCompat.fromHtml(
                getString(R.string.city_explore_advantages_package_amount, viewModel.packageAmount), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Sends a tracking action, then opens the conditions page using the intent built by
     * CustomTabsIntent, with its data set to the page URI.
     */
    private fun setupCguButton() {
        cguView.setOnClickListener {
            presenter.xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Clic_CG_Sortie_Appli")
            val builder: CustomTabsIntent = CustomTabsIntent.Builder().build()
            builder.intent.data = "https://www.bank.example/cards/travel-option-conditions".toUri()
            startActivity(builder.intent)
        }
    }

    private fun setupButton(viewModel: CityExplorerDataViewModel) {
        // ACTIVATED offers deactivation, DEACTIVATED offers activation, and CANCELLATION hides the
        // button. Any other state offers an appointment when hasAppointmentAccessAndDisponibility
        // is true, and a contact-advisor action otherwise.
        when (state) {
            ACTIVATED -> showDeactivateButton(viewModel)
            DEACTIVATED -> showActivateButton(viewModel)
            CANCELLATION -> {
                actionStickyBtn.visibility = View.GONE
            }
            else -> {
                if (viewModel.hasAppointmentAccessAndDisponibility) {
                    showTakeAppointmentButton()
                } else {
                    showContactAdvisorButton()
                }
            }
        }
        // Runs after every branch, so a virtual card leaves the button disabled whatever the
        // state, including when it is hidden.
        actionStickyBtn.isEnabled = !isVirtualCard
    }

    private fun showDeactivateButton(viewModel: CityExplorerDataViewModel) {
        presenter.xitiManager.sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Offre_Active")
        actionStickyBtn.text = getString(R.string.city_explore_deactivation_btn)
        actionStickyBtn.setOnClickListener {
            presenter.xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Clic_Desactiver")
            // Uses the same personal code screen as activation, differing only by the false flag.
            // Its result comes back in onPersonalCodeResult.
            val intent = CityExplorerPersonalCodeActivity.newIntent(context, viewModel, false)
            personalCode.launch(intent)
        }
    }

    private fun showActivateButton(viewModel: CityExplorerDataViewModel) {
        presenter.xitiManager.sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Offre_Inactive")
        actionStickyBtn.text = getString(R.string.city_explore_advantages_activate_button)
        actionStickyBtn.setOnClickListener {
            presenter.xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Clic_Activer")
            val intent = CityExplorerPersonalCodeActivity.newIntent(context, viewModel, true)
            personalCode.launch(intent)
        }
    }

    private fun showTakeAppointmentButton() {
        presenter.xitiManager.sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Offre_Pas_Elligible")
        findViewById<View>(R.id.city_explorer_bottom_appointment_info).visibility = View.VISIBLE
        actionStickyBtn.setText(R.string.city_explore_outside_euro_take_appointment)
        // The deeplink intent is built once, when the button is set up, and the same instance is
        // launched on every tap. Its result goes to onDefaultResult.
        val intent = DeeplinkHelper.deeplinkUriToIntent(this, "lcl://appointment".toUri())
        actionStickyBtn.setOnClickListener {
            presenter.xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Clic_Prendre_rdv")
            defaultLauncher.launch(intent)
        }
    }

    private fun showContactAdvisorButton() {
        presenter.xitiManager.sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Voyages_Etranger::Offre_Pas_Elligible")
        findViewById<View>(R.id.city_explorer_bottom_appointment_info).visibility = View.VISIBLE
        actionStickyBtn.setText(R.string.city_explore_outside_euro_contact_advisor)
        // Same flow as the appointment button but with the messaging deeplink; the bottom
        // appointment info view is also made visible here.
        val intent = DeeplinkHelper.deeplinkUriToIntent(this, "lcl://messagerie".toUri())
        actionStickyBtn.setOnClickListener {
            defaultLauncher.launch(intent)
        }
    }

    /**
     * On RESULT_OK, the code and the returned data are passed back to whoever started this screen,
     * and the screen closes. Any other code only closes the screen if it is the bad credential
     * code 3; otherwise the user stays here.
     */
    private fun onPersonalCodeResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(result.resultCode, result.data)
            finish()
        } else {
            checkBadCredential(result.resultCode)
        }
    }

    /**
     * Results from the deeplink targets matter only when they carry the bad credential code; every
     * other code is ignored.
     */
    private fun onDefaultResult(result: ActivityResult) {
        checkBadCredential(result.resultCode)
    }

    // Result code 3 signals a bad credential: forward it to the caller and close.
    private fun checkBadCredential(resultCode: Int) {
        if (resultCode == 3) {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * Base handling runs first, then a positive button press also dismisses the bottom sheet.
     * Other buttons leave dismissal to the base class.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) dialog.dismiss()
    }

    companion object {

        /**
         * Keys shared by newIntent and the lazy readers above; renaming one side alone would make
         * the activity read null or default values.
         */
        private const val EXTRA_DATA = "extra_data"
        private const val EXTRA_ENUM = "extra_enum"
        private const val EXTRA_IS_VIRTUAL_CARD = "extra_is_virtual_card"

        /**
         * Sentinel threshold for allowances. Values from 999 upward are shown as unlimited rather
         * than as a count.
         */
        private const val UNLIMITED_AMOUNT = 999

        @JvmStatic
        fun newIntent(
            context: Context,
            cityExplorerDataViewModel: CityExplorerDataViewModel?,
            state: CardDetailsPresenter.CityExplorerState,
            isVirtualCard: Boolean,
        ): Intent {
            // The view model may be null and is stored as is. State and the virtual card flag are
            // always written, which satisfies the precondition of the state reader.
            return Intent(context, CityExplorerAdvantagesActivity::class.java)
                .apply {
                    putExtra(EXTRA_DATA, cityExplorerDataViewModel)
                    putExtra(EXTRA_ENUM, state)
                    putExtra(EXTRA_IS_VIRTUAL_CARD, isVirtualCard)
                }
        }
    }
}
