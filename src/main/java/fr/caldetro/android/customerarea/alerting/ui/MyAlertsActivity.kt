/*
 * Hosts the alert-settings screens in a navigation graph, or, when the view model reports no
 * enrollment, shows a non-cancelable sheet whose OK button closes the activity. Fragments move
 * between the account list, an account's alerts and the settings list through the two listener
 * methods. Every dialog button click arrives in the single onClick and is routed by the dialog's
 * tag. The drawer-notification sheet's positive button starts an opt-in request and keeps a
 * progress dialog up until the collected state reports success (pop back) or error.
 */
package fr.caldetro.android.customerarea.alerting.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity
import fr.caldetro.android.customerarea.alerting.domain.AccountAlertPreferencesModel
import fr.caldetro.android.customerarea.alerting.domain.AlertPreferenceModel
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.utils.collectWith

class MyAlertsActivity :
    BaseActivityNoPresenter(),
    MyAlertsNavigationListener {
    companion object {
        const val DRAWER_NOTIFICATION_TAG = "DRAWER_NOTIFICATION_TAG"

        @JvmStatic
        fun newIntent(context: Context) = Intent(context, MyAlertsActivity::class.java)
    }

    /**
     * Looked up on first use, which must come after setContentView so the NavHostFragment exists;
     * the cast throws if that container holds another fragment type.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.my_alerts_fragment_navigation) as NavHostFragment).navController
    }

    val viewModel: MyAlertsViewModel by viewModels()

    /**
     * Ensures optInUiState is collected once; without it each positive click would add another
     * collector and handleOptInState would run several times per emission.
     */
    private var isCollectingOptInState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_alerts)
        initToolbar(R.id.my_alerts_toolbar, 2, R.string.my_alert_toolbar_title)
        initViewOrShowError()
    }

    fun initViewOrShowError() {
        if (viewModel.isNotEnrollment()) showErrorStateEnrollmentDialog()
        else initView()
    }

    /**
     * The graph is set only on the enrolled path, so no alert fragment is created when the error
     * sheet is shown.
     */
    fun initView() {
        navController.setGraph(R.navigation.nav_graph_alerting_my_alerts)
    }

    fun showErrorStateEnrollmentDialog() {
        RoundedBottomSheetDialogFragment.Builder()
            .setMessage(getString(R.string.alerting_error_deeplink_drawer))
            .setPositiveButton(getString(R.string.ok))
            .setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, "closeAlertingTag")
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // These tags must match the ones passed to show(); "closeAlertingTag" is the enrollment
        // error sheet.
        if (dialog.tag == "closeAlertingTag") {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                finish()
            }
        } else if (dialog.tag == DRAWER_NOTIFICATION_TAG) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    dialog.dismiss()
                    showProgressDialog()
                    if (!isCollectingOptInState) {
                        isCollectingOptInState = true
                        viewModel.optInUiState.collectWith(this, ::handleOptInState)
                    }
                    // The request is posted on every positive click, after the collector has been
                    // started.
                    viewModel.postOptInMileRix()
                }
                else -> navController.popBackStack()
            }
        } else {
            // Any other tagged dialog lands here: its positive button opens AdvisorActivity and
            // other buttons do nothing.
            when (which) {
                DialogInterface.BUTTON_POSITIVE ->
                    startActivity(
                        AdvisorActivity.createIntent(
                            this,
                            1,
                            false
                        )
                    )
            }
        }
    }

    fun handleOptInState(uiState: OptInUiState) {
        // Any other state leaves the progress dialog showing; on error the user stays on the
        // current screen.
        when (uiState) {
            is OptInUiState.Success -> {
                hideProgressDialog()
                navController.popBackStack()
            }
            is OptInUiState.Error -> {
                hideProgressDialog()
            }
            else -> {
            }
        }
    }

    override fun continueToAccountAlerts(accountAlertPreferencesModel: AccountAlertPreferencesModel) {
        navController.navigate(
            AccountListFragmentDirections.continueToAccountAlertsList(accountAlertPreferencesModel)
        )
    }

    override fun continueToSettingAlerts(alertPreferenceModel: AlertPreferenceModel) {
        navController.navigate(
            AccountAlertsFragmentDirections.continueToSettingAlertsListFragment(alertPreferenceModel)
        )
    }
}
