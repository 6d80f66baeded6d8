/*
 * Shows an SOS card screen whose opposition action asks the view model to check access. The screen
 * then reacts to the observed state by opening a confirmation bottom sheet or showing an
 * access-rights error. Taps on the sheet's buttons come back through onClick. The negative button
 * replaces this screen with SOSCardFragment, and the positive one starts CardOppositionActivity
 * through a result launcher whose outcome finishes the host activity. Arguments are read lazily
 * from the bundle built by newInstance, and each screen or tap sends a tracking string through
 * xitiManager.
 */
package fr.caldetro.android.customerarea.opposition

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.ActionView
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.fragments.soscards.SOSCardFragment
import fr.caldetro.android.customerarea.helpers.FragmentHelper
import fr.caldetro.android.customerarea.opposition.SOSCardOppositionViewModel.State

class SOSCardOppositionFragment : BaseFragmentNoPresenter() {

    /**
     * index and isProMarket fall back to 0 and false when there is no arguments bundle.
     */
    private val index by lazy { arguments?.getInt(EXTRA_INDEX) ?: 0 }
    private val isProMarket by lazy { arguments?.getBoolean(EXTRA_IS_PRO_MARKET) ?: false }
    /**
     * Unlike the other arguments, this throws when arguments are missing; a null card id stored by
     * newInstance is read back as "".
     */
    private val cardId by lazy { requireArguments().getString(EXTRA_CARD_ID) ?: "" }
    private val isEligibleNewCard by lazy { arguments?.getBoolean(EXTRA_IS_ELIGIBLE_NEW_CARD) ?: false }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. RESULT_OK forwards the returned intent to the host
     * activity before finishing it, RESULT_CANCELED finishes it with no result, and any other code
     * is ignored.
     */
    private val cardOppositionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                requireActivity().setResult(Activity.RESULT_OK, it.data)
                requireActivity().finish()
            }
            Activity.RESULT_CANCELED -> requireActivity().finish()
        }
    }

    private val viewModel: SOSCardOppositionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sos_opposition_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel()
        viewModel.xitiManager.sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Accueil")

        view.findViewById<ActionView>(R.id.action_opposition_card).apply {
            visibility = View.VISIBLE
            setChecked(null)
            setOnClickListener {
                viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Accueil::Clic_Opposition_Carte")
                // No answer comes back here; the outcome arrives later through uiState, which
                // bindViewModel observes.
                viewModel.checkAccess()
            }
        }

        view.findViewById<TextView>(R.id.other_issue_opposition_card).setOnClickListener {
            viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Accueil::Clic_Autre_Probleme")
            FragmentHelper.showFragment(
                parentFragmentManager,
                SOSCardFragment.newInstance(index, isProMarket),
                R.id.sos_cards_container,
                false)
        }
    }

    private fun bindViewModel() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed. A
        // recreated view receives the last state again, which can re-trigger the dialog.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.AuthorizedState -> showOppositionCardDialog()
                is State.ErrorState -> showAccessRightError(state.error)
            }
        }
    }

    private fun showOppositionCardDialog() {
        // Because a recreated view may receive AuthorizedState again, this tag lookup keeps a
        // second sheet from stacking on one that is already showing.
        if (childFragmentManager.findFragmentByTag(TAG_DIALOG_CARD_OPPOSITION) != null) return
        viewModel.xitiManager.sendPage("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Opposition_Carte")
        val dialogMessage = getString(R.string.card_opposition_dialog_message)
        val spannableDialogMessage = SpannableString(getString(R.string.card_opposition_dialog_message))
        val boldPart = getString(R.string.card_opposition_dialog_message_bold)
        // Only the first occurrence of the bold string is styled, and that string must appear
        // inside the message. For example, with the message "Confirm opposition now" and the bold
        // part "opposition", the span runs from 8 to 18.
        spannableDialogMessage.setSpan(StyleSpan(Typeface.BOLD), dialogMessage.indexOf(boldPart), dialogMessage.indexOf(boldPart) + boldPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.card_opposition_dialog_title))
            .setMessage(spannableDialogMessage)
            .setPositiveButton(getString(R.string.card_opposition_dialog_positif_button))
            .setNegativeButton(getString(R.string.card_opposition_dialog_negatif_button))
            .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
            .create()
            .show(childFragmentManager, TAG_DIALOG_CARD_OPPOSITION)
    }

    private fun showAccessRightError(errorMessage: String) {
        baseActivity.wsAlertDelegate.showAccessRightError(errorMessage)
    }

    /**
     * which is a DialogInterface button constant, and values other than positive or negative only
     * reach super. The opposition data is fetched before branching and may be null, in which case
     * every field passed to the activity is null.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        val oppositionData = viewModel.getOppositionData(cardId)

        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Opposition_Carte::Clic_Contacter_Conseiller")
                FragmentHelper.showFragment(
                    parentFragmentManager,
                    SOSCardFragment.newInstance(index, isProMarket),
                    R.id.sos_cards_container,
                    false)
            }
            DialogInterface.BUTTON_POSITIVE -> {
                viewModel.xitiManager.sendAction("Synthese_Comptes_et_Cartes::SOS_Carte::Popin_Opposition_Carte::Clic_Faire_Opposition_Carte")

                // Whatever the activity returns is handled by cardOppositionLauncher, not here.
                cardOppositionLauncher.launch(
                    CardOppositionActivity.newInstance(
                        requireContext(),
                        cardId,
                        oppositionData?.agencyCode,
                        oppositionData?.accountNumber,
                        oppositionData?.maskedPan,
                        oppositionData?.isVirtualCard,
                        isEligibleNewCard
                    )
                )
            }
        }
    }

    companion object {
        private const val EXTRA_INDEX = "EXTRA_INDEX"
        private const val EXTRA_IS_PRO_MARKET = "EXTRA_IS_PRO_MARKET"
        private const val EXTRA_CARD_ID = "EXTRA_CARD_ID"
        private const val EXTRA_IS_ELIGIBLE_NEW_CARD = "EXTRA_IS_ELIGIBLE_NEW_CARD"

        private const val TAG_DIALOG_CARD_OPPOSITION = "TAG_DIALOG_CARD_OPPOSITION"

        /**
         * JvmStatic exposes this factory as a static method to Java callers. cardId is stored even
         * when it is null.
         */
        @JvmStatic
        fun newInstance(index: Int, isProMarket: Boolean, cardId: String?, isEligibleNewCard: Boolean) =
            SOSCardOppositionFragment()
                .apply { arguments = Bundle().apply {
                    putInt(EXTRA_INDEX, index)
                    putBoolean(EXTRA_IS_PRO_MARKET, isProMarket)
                    putString(EXTRA_CARD_ID, cardId)
                    putBoolean(EXTRA_IS_ELIGIBLE_NEW_CARD, isEligibleNewCard)

                } }
    }
}
