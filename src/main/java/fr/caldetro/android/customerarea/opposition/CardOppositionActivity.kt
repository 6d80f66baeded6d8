/*
 * Runs a card opposition flow as a sequence of navigation-graph screens inside one activity,
 * started with account and card details passed as intent extras. Each screen reports back through
 * the OppositionNavigationListener methods, which save the user's choice in
 * CardOppositionViewModel and then either move to the next destination or call checkForms. When
 * uiFormState then emits Success, bindViewModel navigates to the keypad or to the no-new-card
 * path. The final keypad result is returned to the caller with setResult, and closing or going
 * back from the form first asks for confirmation in a bottom sheet.
 */
package fr.caldetro.android.customerarea.opposition

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.findNavController
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.opposition.navigation.cardmethod.OppositionCardReceiveMethodFragmentDirections
import fr.caldetro.android.customerarea.opposition.navigation.cardmethod.OppositionCardReceiveMethodType
import fr.caldetro.android.customerarea.opposition.navigation.cardmethod.OppositionCardReceiveMethodViewState
import fr.caldetro.android.customerarea.opposition.navigation.form.CardOppositionFormFragmentDirections
import fr.caldetro.android.customerarea.opposition.navigation.form.CardOppositionFormModel
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadViewModel
import fr.caldetro.android.customerarea.opposition.navigation.passwordmethod.OppositionPasswordReceiveMethodFragmentDirections
import fr.caldetro.android.customerarea.opposition.navigation.passwordmethod.OppositionPasswordReceiveMethodType
import fr.caldetro.android.customerarea.opposition.navigation.search.OppositionAgencySearchFragmentDirections

class CardOppositionActivity :
    BaseActivityNoPresenter(),
    OppositionNavigationListener {

    /**
     * Starts disabled, so system back keeps its default behaviour; the destination listener in
     * onCreate enables it only while the form screen is shown.
     */
    val onBackPressedCallback = onBackPressedDispatcher.addCallback(this, enabled = false) {
        onBackInvoked()
    }

    val viewModel: CardOppositionViewModel by viewModels()

    /**
     * Each extra is read once, on first access; a missing extra becomes an empty string or false,
     * so later code never sees null.
     */
    val accountAgency: String by lazy {
        intent.getStringExtra("EXTRA_ACCOUNT_AGENCY").orEmpty()
    }
    val accountNumber: String by lazy {
        intent.getStringExtra("EXTRA_ACCOUNT_NUMBER").orEmpty()
    }

    val maskedPan: String by lazy {
        intent.getStringExtra("EXTRA_MASKED_PAN").orEmpty()
    }

    val cardContractId: String by lazy {
        intent.getStringExtra("EXTRA_CARD_CONTRACT_ID").orEmpty()
    }

    val isVirtualCard: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_IS_VIRTUAL_CARD", false)
    }

    val isEligibleNewCard: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_IS_ELIGIBLE_NEW_CARD", false)
    }

    val navHostFragment: FragmentContainerView by lazy {
        ActivityCompat.requireViewById<FragmentContainerView>(
            this, R.id.oppo_fragment_navigation
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opposition_card)
        // The close button first sends a tracking tag for the current step, then shows the exit
        // confirmation rather than finishing at once.
        initToolbar(R.id.opposition_card_toolbar, 7, R.string.card_opposition_toolbar)
            .setCloseButtonListener {
                sendTagOnClose(navHostFragment.findNavController().currentDestination?.id)
                displayWarningExitNavigation()
            }
        bindViewModel()

        // Posting delays graph setup until after onCreate, so findNavController can reach the
        // controller set up by the fragment in the container; the graph and listener therefore
        // exist only from that point on.
        navHostFragment.post {
            // Start the graph with the card flags as arguments
            val args = bundleOf(
                "isVirtualCard" to isVirtualCard,
                "isEligibleNewCard" to isEligibleNewCard
            )
            navHostFragment.findNavController().setGraph(R.navigation.nav_graph_opposition_card, args)

            // Keeps back handling tied to the current screen: on the form, back shows the exit
            // warning and the toolbar left button is hidden; on every other screen the callback is
            // off and back navigates normally.
            navHostFragment.findNavController().addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.oppositionCardForm) {
                    onBackPressedCallback.isEnabled = true
                    toolbar.hideLeftButton()
                } else {
                    onBackPressedCallback.isEnabled = false
                }
            }
        }
    }

    /**
     * Handles the buttons of any bottom sheet, but only reacts to the exit confirmation,
     * recognised by the tag given in displayWarningExitNavigation.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        if (dialog.tag == "CLOSE_FORM_OPPOSITION") {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Finish the activity
                    viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Abandon_Opposition_Carte::Clic_Oui_Abandon")
                    // Yes abandons the whole flow without setting a result; No only sends a tag
                    // and leaves the user on the current screen.
                    finish()
                }

                DialogInterface.BUTTON_NEGATIVE -> {
                    viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Abandon_Opposition_Carte::Clic_Non_Abandon")
                }
            }
        }
    }

    /**
     * Only reached while the callback is enabled, which happens only on the form; the destination
     * check repeats that condition.
     */
    fun onBackInvoked() {
        // Restrict back navigation
        if (navHostFragment.findNavController().currentDestination?.id == R.id.oppositionCardForm) {
            displayWarningExitNavigation()
        }
    }

    fun displayWarningExitNavigation() {
        viewModel.xitiManager.sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Abandon_Opposition_Carte")

        // Not cancelable, so the user must answer Yes or No; the answer arrives in onClick under
        // the tag passed to show.
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.card_opposition_close_title))
            .setMessage(getString(R.string.card_opposition_close_message))
            .setAnimation(R.raw.compagnon_alert)
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, "CLOSE_FORM_OPPOSITION")
    }

    fun bindViewModel() {
        // Only Success states act here, and other states are ignored. newCardRequested chooses the
        // route: true uses the action from the password method screen, false uses the action from
        // the form screen. Both receive the same login text, opposition data and flag.
        viewModel.uiFormState.observe(this) { uiState ->
            if (uiState is CardOppositionViewModel.OppositionFromUiState.Success) {
                val directions = if (uiState.newCardRequested) {
                    OppositionPasswordReceiveMethodFragmentDirections.displayKeypad(
                        getString(R.string.ident_login_desc, uiState.username),
                        uiState.launchOppositionData,
                        uiState.newCardRequested
                    )
                } else {
                    CardOppositionFormFragmentDirections.continueWithoutNewCard(
                        getString(R.string.ident_login_desc, uiState.username),
                        uiState.launchOppositionData,
                        uiState.newCardRequested
                    )
                }
                // Go to password keyboard, only from a screen that holds the action
                val navController = navHostFragment.findNavController()
                // LiveData gives its last value again to a new observer, for example after the
                // activity is recreated. navigate would throw IllegalArgumentException if the
                // current screen lacked this action, so navigation happens only when the action
                // exists here.
                if (navController.currentDestination?.getAction(directions.actionId) != null) {
                    navController.navigate(directions)
                }
            }
        }
    }

    override fun continueOpposition(cardOppositionFormModel: CardOppositionFormModel) {
        // Save card lost details from CardOppositionFormFragment
        viewModel.saveCardLostDetails(cardOppositionFormModel, true)

        // The left button hidden on the form screen is shown again once the user moves past it.
        toolbar.showLeftButton()
        navHostFragment.findNavController()
            .navigate(CardOppositionFormFragmentDirections.continueOpposition(cardContractId))
    }

    override fun continueOppositionWithoutNewCard(cardOppositionFormModel: CardOppositionFormModel) {
        viewModel.saveCardLostDetails(cardOppositionFormModel, false)

        toolbar.showLeftButton()
        // Skips the receive and password steps; the Success result makes bindViewModel follow
        // continueWithoutNewCard from the form.
        viewModel.checkForms(cardContractId, accountAgency, accountNumber, maskedPan)
    }

    override fun onAgencySelected(agencyCode: String?) {
        // Save agency code
        viewModel.saveAgency(agencyCode)
        // Go to choose password method fragment
        navHostFragment.findNavController()
            .navigate(OppositionAgencySearchFragmentDirections.choosePasswordMethod(cardContractId, false))
    }

    override fun validateCardReceiveMethod(method: OppositionCardReceiveMethodViewState) {
        // Save receive method
        viewModel.saveCardReceiveMethod(method)
        // Go to next screen
        val directions = if (method.methodType == OppositionCardReceiveMethodType.OTHER_AGENCIES) {
            OppositionCardReceiveMethodFragmentDirections.otherAgenciesMethod()
        } else {
            OppositionCardReceiveMethodFragmentDirections.choosePasswordMethod(
                cardContractId,
                method.methodType == OppositionCardReceiveMethodType.AT_HOME
            )
        }

        navHostFragment.findNavController().navigate(directions)
    }

    override fun validatePasswordReceiveMethod(method: OppositionPasswordReceiveMethodType) {
        // Save password method
        viewModel.savePasswordReceiveMethod(method)
        // Go to next screen
        if (method == OppositionPasswordReceiveMethodType.SMS) {
            navHostFragment.findNavController().navigate(
                OppositionPasswordReceiveMethodFragmentDirections.displayPhoneNumbers(cardContractId)
            )
        } else {
            viewModel.checkForms(cardContractId, accountAgency, accountNumber, maskedPan)
        }
    }

    override fun validatePhoneNumber(phoneNumber: String) {
        // Save phone number id
        viewModel.savePhoneNumberId(phoneNumber)
        // Final step of the SMS path; a Success then sends the user to the keypad from the
        // password method screen.
        viewModel.checkForms(cardContractId, accountAgency, accountNumber, maskedPan)
    }

    override fun onOppositionCardResult(oppositionData: OppositionKeypadViewModel.PasswordViewState.Success) {
        // The caller reads the result type and the opposed card id from these two keys.
        val resultIntent = Intent().apply {
            putExtra(EXTRA_BOTTOM_SHEET_RESULT, oppositionData.type)
            putExtra(EXTRA_CARD_ID_OPPOSITION, oppositionData.cardContractId)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun sendTagOnClose(currentDestId: Int?) {
        // Maps each step of the graph to its own close tag; a null or unlisted destination sends
        // nothing.
        when(currentDestId) {
            R.id.oppositionCardForm -> viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_1::Clic_Fermer")
            R.id.receiveCardMethod -> viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_2::Clic_Fermer")
            R.id.searchAgencies -> viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_2_Trouver_Une_Agence::Clic_Fermer")
            R.id.receivePasswordMethod -> viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_3::Clic_Fermer")
            R.id.phoneNumber -> viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Formulaire_Opposition_Carte_Etape_4::Clic_Fermer")
            R.id.oppositionKeypad -> viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Code_Personnel::Clic_Fermer")
        }
    }

    companion object {
        const val EXTRA_BOTTOM_SHEET_RESULT = "EXTRA_BOTTOM_SHEET_RESULT"
        const val EXTRA_CARD_ID_OPPOSITION = "EXTRA_CARD_ID_OPPOSITION"

        @JvmStatic
        fun newInstance(
            context: Context,
            cardId: String?,
            accountAgency: String?,
            accountNumber: String?,
            maskedPan: String?,
            isVirtualCard: Boolean?,
            isEligibleNewCard: Boolean?
        ): Intent {
            // Null arguments are still stored; the lazy readers above treat them as empty strings
            // or false.
            val intent = Intent(context, CardOppositionActivity::class.java)
            intent.putExtra("EXTRA_CARD_CONTRACT_ID", cardId)
            intent.putExtra("EXTRA_ACCOUNT_AGENCY", accountAgency)
            intent.putExtra("EXTRA_ACCOUNT_NUMBER", accountNumber)
            intent.putExtra("EXTRA_MASKED_PAN", maskedPan)
            intent.putExtra("EXTRA_IS_VIRTUAL_CARD", isVirtualCard)
            intent.putExtra("EXTRA_IS_ELIGIBLE_NEW_CARD", isEligibleNewCard)
            return intent
        }
    }
}
