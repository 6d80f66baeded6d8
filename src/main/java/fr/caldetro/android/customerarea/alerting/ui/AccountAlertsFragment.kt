/*
 * Shows one account's alert preferences, passed in through navigation arguments, as a header with
 * the account label and number, a list of alerts, an active-alert count badge and an opt-in
 * banner. onViewCreated binds the views, starts the fetch for the account's external id, then
 * collects three flows for the life of the view: the account content, the post-association state
 * and the opt-in state. A view flipper moves between its loading, error and list children. The
 * progress dialog opens on loading or on a banner click and closes on the matching success or
 * error.
 */
package fr.caldetro.android.customerarea.alerting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.alerting.domain.AccountAlertPreferencesModel
import fr.caldetro.android.customerarea.alerting.domain.AlertPreferenceModel
import fr.caldetro.android.customerarea.alerting.utils.build
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.views.imageviews.CustomImageView
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.simba.widget.AlertView

class AccountAlertsFragment : BaseFragmentNoPresenter(), AccountAlertsAdapter.ItemSelectedListener {

    val args by navArgs<AccountAlertsFragmentArgs>()

    lateinit var accountTitle: TextView

    lateinit var accountNumber: TextView

    lateinit var recyclerView: RecyclerView

    lateinit var adapter: AccountAlertsAdapter

    lateinit var alertCount: TextView

    lateinit var notificationIcon: CustomImageView

    lateinit var linearLayoutBadge: LinearLayout

    lateinit var errorPlaceHolderView: WSErrorPlaceHolderView

    lateinit var viewFlipper: ViewFlipper

    lateinit var alertView: AlertView

    val viewModel: AccountAlertsViewModel by viewModels()
    /**
     * Scoped to the activity, so the post-association and opt-in states are shared with other
     * fragments of the same activity.
     */
    val sharedViewModel: MyAlertsViewModel by activityViewModels()

    /**
     * Null when the host activity does not implement the listener; item clicks are then only
     * tracked.
     */
    val navigationListener: MyAlertsNavigationListener?
        get() = activity as? MyAlertsNavigationListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_alerting_account_alerts, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the result arrives through postAssociationUiState, whose handler
        // decides whether the banner is shown.
        sharedViewModel.postAssociationMileRix(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        xitiManager.sendPage(XITI_ACCOUNT_ALERTS)
        initViews(view)
        // A null external id is sent as an empty string; the error retry listener refetches with
        // the same id.
        viewModel.fetchContent(args.accountAlertsPreference.externalId.orEmpty())
        viewModel.uiState.collectWith(viewLifecycleOwner) { handleUiState(it) }
        sharedViewModel.postAssociationUiState.collectWith(viewLifecycleOwner) { handleMyAlertsState(it) }
        sharedViewModel.optInUiState.collectWith(viewLifecycleOwner) { handleOptInState(it) }

    }

    fun initViews(view: View) {
        adapter = AccountAlertsAdapter(this)
        recyclerView = view.findViewById(R.id.account_alerts_recycler_view)
        accountTitle = view.findViewById(R.id.account_title)
        accountNumber = view.findViewById(R.id.account_number)
        alertCount = view.findViewById(R.id.alert_count_tv)
        linearLayoutBadge = view.findViewById(R.id.linear_layout_badge)
        notificationIcon = view.findViewById(R.id.notification_icon)
        errorPlaceHolderView = view.findViewById(R.id.error_place_holder_view)
        viewFlipper = view.findViewById(R.id.view_flipper)
        alertView = view.findViewById(R.id.my_alerts_alert_view)
        // The dialog opened here is closed only by handleOptInState, on either outcome of the
        // opt-in request.
        alertView.build(requireContext()).setOnClickListener {
            showProgressDialog()
            handleClickAlertView()
        }
        accountTitle.text = args.accountAlertsPreference.label
        accountNumber.text = args.accountAlertsPreference.externalId
    }

    fun handleMyAlertsState(uiState: PostAssociationUiState) {
        when(uiState) {
            is PostAssociationUiState.Success -> {
                // Only opt == 1 hides the banner; any other value, such as 0, shows it. The Error
                // branch leaves visibility as it was.
                alertView.visibility = if (uiState.opt == 1) View.GONE else View.VISIBLE
            }
            PostAssociationUiState.Error -> {
            }
        }
    }


    fun handleClickAlertView() {
        // optInUiState is collected once per view in onViewCreated.
        sharedViewModel.postOptInMileRix()
    }

    fun handleOptInState(uiState: OptInUiState){
        when (uiState){
            is OptInUiState.Error -> {
                hideProgressDialog()
            }
            is OptInUiState.Success -> {
                hideProgressDialog()
                alertView.visibility = View.GONE
            }
        }
    }

    fun handleUiState(uiState: AccountAlertsUiState) {
        when (uiState) {
            is AccountAlertsUiState.Loading -> {
                // Loading both flips to the loading child and opens the dialog, so each later
                // Success or Error must close it.
                viewFlipper.displayedChild = INDEX_LOADING
                showProgressDialog()
            }
            is AccountAlertsUiState.Success -> {
                viewFlipper.displayedChild = INDEX_LIST
                hideProgressDialog()
                // The flipper and dialog change on every Success, but the list and badge are
                // rebuilt only inside the block passed to consume.
                uiState.model.consume {
                    updateRecyclerViewState(uiState.model.value.alerts.orEmpty())
                    showAlertCountBadge(uiState)
                }
            }
            is AccountAlertsUiState.Error -> {
                viewFlipper.displayedChild = INDEX_ERROR
                hideProgressDialog()
                // The placeholder gets the throwable and a default message source.
                errorPlaceHolderView.setNetworkError(
                    uiState.throwable,
                    WSErrorMsgSource.CMS_WS_DEFAULT,
                    retryListener = { viewModel.fetchContent(args.accountAlertsPreference.externalId.orEmpty()) }
                )
            }
        }
    }

    fun showAlertCountBadge(uiState: AccountAlertsUiState.Success) {
        val alertCount = uiState.model.value.activeAlertsCount
        // Only a count of exactly zero switches the icon, text colour and badge background to
        // their off versions; any other count keeps what the layout defines.
        if (alertCount == 0) {
            notificationIcon.setImageResource(R.drawable.alerting_alert_off_icon)
            this.alertCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.simba_light_text))
            linearLayoutBadge.setBackgroundResource(R.drawable.alert_off_badge_background)
        }
        // Shows the model's display text rather than the raw activeAlertsCount.
        this.alertCount.text = uiState.model.value.displayAlertsCount()
    }

    fun updateRecyclerViewState(alerts: List<AlertPreferenceModel>) {
        // Each call builds a new adapter and layout manager, replacing whatever the list held
        // before; this fragment is the item listener.
        adapter = AccountAlertsAdapter(this)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        adapter.setData(alerts)
        recyclerView.adapter = adapter
    }

    override fun itemSelected(viewModel: AlertPreferenceModel) {
        // The alert type fills the %1$s slot, so a type "X" is sent as
        // "...::Liste_alertes::Clic_X".
        xitiManager.sendAction(ITEM_SELECTED.format(viewModel.alertType))
        navigationListener?.continueToSettingAlerts(viewModel)
    }

    companion object {

        private const val XITI_ACCOUNT_ALERTS = "Alerting::Etape02_detail_alertes::Liste_alertes"
        private const val ITEM_SELECTED = "Alerting::Etape02_detail_alertes::Liste_alertes::Clic_%1\$s"

        // Child positions inside the view flipper
        private const val INDEX_LOADING = 0
        /**
         * These positions must follow the order of the flipper's children in the layout.
         */
        private const val INDEX_ERROR = 1
        private const val INDEX_LIST = 2

        @VisibleForTesting
        fun createArguments(accountAlertsPreference: AccountAlertPreferencesModel): Bundle {
            return bundleOf("accountAlertsPreference" to accountAlertsPreference)
        }
    }
}
