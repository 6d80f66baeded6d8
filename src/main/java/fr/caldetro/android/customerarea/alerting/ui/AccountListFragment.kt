/*
 * Lists the user's accounts with their alert preferences and switches a ViewFlipper between
 * loading, error and content panes according to the states the screen's view model emits. A
 * banner's visibility follows the opt value from an activity-scoped view model, and tapping the
 * banner requests opt-in behind a progress dialog until a result state arrives. onViewCreated
 * starts the fetch and then collects three flows tied to the view lifecycle. The adapter calls
 * back to expand, collapse or select an account; a selection is handed to the host activity.
 */
package fr.caldetro.android.customerarea.alerting.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.alerting.domain.AccountAlertPreferencesModel
import fr.caldetro.android.customerarea.alerting.utils.AlertingUtils
import fr.caldetro.android.customerarea.alerting.utils.build
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.simba.widget.AlertView

// Fragment to show the account list with alerts preference
class AccountListFragment :
    BaseFragmentNoPresenter(),
    AccountAdapter.ItemSelectedListener {
    /**
     * Scoped to this fragment, while sharedViewModel below is scoped to the activity, so its state
     * is shared with other screens of the same activity.
     */
    private val viewModel: AccountListViewModel by viewModels()
    private val sharedViewModel: MyAlertsViewModel by activityViewModels()

    /**
     * All lateinit views are assigned in initViews, so reading them before onViewCreated throws.
     */
    private lateinit var errorPlaceHolderView: WSErrorPlaceHolderView
    private lateinit var emailTextView: TextView
    private lateinit var notificationText: TextView
    private lateinit var recyclerView: RecyclerView
    /**
     * Assigned only when a Success state is rendered; the more and less callbacks rely on that
     * having happened.
     */
    private lateinit var adapter: AccountAdapter
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var alertView: AlertView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_alerting_account_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        xitiManager.sendPage(XITI_LANDING_PAGE)
        viewModel.fetchContent()
        // Collection is bound to viewLifecycleOwner, so each recreated view registers its own
        // collectors.
        collectWith(viewModel.uiState, viewLifecycleOwner, ::handleUiState)
        collectWith(sharedViewModel.postAssociationUiState, viewLifecycleOwner, ::handleMyAlertsState)
        collectWith(sharedViewModel.optInUiState, viewLifecycleOwner, ::handleOptInState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner is re-evaluated after returning from another screen.
        sharedViewModel.postAssociationMileRix(true)
    }

    private fun handleMyAlertsState(uiState: PostAssociationUiState) {
        when (uiState) {
            is PostAssociationUiState.Success -> {
                // Any opt value other than 1, including 0, shows the banner.
                if (uiState.opt != COMPAGNON_OPTED) {
                    alertView.visibility = View.VISIBLE
                } else {
                    alertView.visibility = View.GONE
                }
            }

            is PostAssociationUiState.Error -> { }
        }
    }

    private fun handleClickAlertView() {
        // The dialog stays up until handleOptInState receives either Success or Error.
        showProgressDialog()
        // optInUiState is collected once per view in onViewCreated.
        sharedViewModel.postOptInMileRix()
    }

    private fun handleOptInState(uiState: OptInUiState) {
        when (uiState) {
            is OptInUiState.Success -> {
                hideProgressDialog()
                // On Error the banner stays visible, so the user can tap it again.
                alertView.visibility = View.GONE
            }

            is OptInUiState.Error -> { hideProgressDialog() }
        }
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.account_alerts_recycler_view)
        emailTextView = view.findViewById(R.id.email_desc)
        notificationText = view.findViewById(R.id.notification_desc)
        errorPlaceHolderView = view.findViewById(R.id.error_place_holder_view)
        viewFlipper = view.findViewById(R.id.view_flipper)
        alertView = view.findViewById(R.id.my_alerts_alert_view)
        // Wires the banner's click to the opt-in request.
        alertView.build(requireContext()).setOnClickListener {
            handleClickAlertView()
        }
    }

    private fun handleUiState(uiState: AccountListUiState) {
        when (uiState) {
            is AccountListUiState.Loading -> {
                // These flipper indices must match the order of the flipper's children in the
                // layout.
                viewFlipper.displayedChild = FLIPPER_INDEX_LOADING
                showProgressDialog()
            }

            is AccountListUiState.Success -> {
                viewFlipper.displayedChild = FLIPPER_INDEX_CONTENT
                hideProgressDialog()
                // The list, notification text and email are refreshed only inside consume's block.
                uiState.alertPreferencesModel.consume {
                    // A null account list is rendered as an empty list.
                    updateRecyclerViewState(uiState.alertPreferencesModel.value.accountPrefs ?: listOf())
                    notificationText.text = uiState.alertPreferencesModel.value.notificationText
                    updateEmailText(uiState)
                }
            }

            is AccountListUiState.Error -> {
                viewFlipper.displayedChild = FLIPPER_INDEX_ERROR
                hideProgressDialog()
                // Retry re-runs the same fetch that onViewCreated starts.
                errorPlaceHolderView.setNetworkError(uiState.throwable, WSErrorMsgSource.CMS_WS_DEFAULT, retryListener = { viewModel.fetchContent() })
            }
        }
    }

    private fun updateEmailText(uiState: AccountListUiState.Success) {
        val email = uiState.alertPreferencesModel.value.email

        // The email becomes a link only when it is non-empty and matches Android's EMAIL_ADDRESS
        // pattern; otherwise the plain text is shown.
        if (!email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            makeEmailTextLink(uiState.alertPreferencesModel.value.emailText, email)
        } else {
            emailTextView.text = uiState.alertPreferencesModel.value.emailText
        }
    }

    private fun makeEmailTextLink(emailText: CharSequence, email: String) {
        val spannableString = SpannableString(emailText)

        // The span starts after the spam sentence, the email and three more characters. For
        // example, a 40-character sentence and a 20-character email give a start of 63, and the
        // span runs to the end. emailText must be at least that long, because setSpan rejects a
        // start past the text's length.
        spannableString.setSpan(
            AlertingUtils.makeLink(ContextCompat.getColor(requireContext(), R.color.simba_purple_blue)) {
                showBottomSheetDialog()
            },
            getString(R.string.alerting_my_alerts_mail_desc_spam).length + email.length + 3,
            spannableString.length,
            SPANNABLE_MODE
        )
        emailTextView.text = spannableString
        // Without LinkMovementMethod, taps inside the text would not reach the clickable span.
        emailTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun updateRecyclerViewState(accountPrefs: List<AccountAlertPreferencesModel>) {
        // A new vertical adapter is built for each Success state, and the list starts collapsed
        // with the same flag as lessAccountClicked.
        adapter = AccountAdapter(this)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        adapter.setData(accountPrefs, false)
        recyclerView.adapter = adapter
    }

    override fun itemSelected(model: AccountAlertPreferencesModel) {
        getNavigationListener()?.continueToAccountAlerts(model)
    }

    override fun moreAccountClicked() {
        // The cast assumes the screen is in Success; any other state throws ClassCastException.
        val uiState = viewModel.uiState.value as AccountListUiState.Success
        adapter.setData(uiState.alertPreferencesModel.value.accountPrefs ?: listOf(), true)
        // Reassigning the same adapter makes the RecyclerView lay out the new data.
        recyclerView.adapter = adapter
    }

    override fun lessAccountClicked() {
        val uiState = viewModel.uiState.value as AccountListUiState.Success
        adapter.setData(uiState.alertPreferencesModel.value.accountPrefs ?: listOf(), false)
        recyclerView.adapter = adapter
    }

    private fun getNavigationListener(): MyAlertsNavigationListener? {
        // Returns null when the activity does not implement the listener or the fragment is
        // detached, in which case a selection is ignored.
        return activity as? MyAlertsNavigationListener?
    }

    private fun showBottomSheetDialog() {
        // Shown through the parent fragment manager with no tag; its positive button has no
        // listener here.
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.alerting_my_alerts_bottom_dialog_title))
            .setMessage(getString(R.string.alerting_my_alerts_bottom_dialog_message))
            .setAnimation(R.raw.compagnon_advice)
            .setPositiveButton(getString(R.string.alerting_my_alerts_bottom_dialog_btn_text))
            .setCancelable(true)
            .create()
            .show(parentFragmentManager, null)
    }

    companion object {
        /**
         * Page name sent once each time the view is created.
         */
        private const val XITI_LANDING_PAGE = "Alerting::Etape01_listing_comptes::Liste_comptes"
        /**
         * Opt value that hides the banner.
         */
        private const val COMPAGNON_OPTED = 1
        private const val FLIPPER_INDEX_LOADING = 0
        private const val FLIPPER_INDEX_ERROR = 1
        private const val FLIPPER_INDEX_CONTENT = 2
        /**
         * With exclusive mode, text inserted at either edge of the span is not included in the
         * link.
         */
        private const val SPANNABLE_MODE = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    }
}
