/*
 * Shows the instant-loan accounts a user may subscribe with and passes the chosen account on to
 * amount selection. onCreate asks the presenter for eligible accounts, and the presenter answers
 * through one of the display or error callbacks. Each callback switches the ViewFlipper: child 0
 * while loading, child 1 for the list, child 2 for the error placeholder. The exit result code is
 * passed back to the caller when the amount screen returns it, when the FICP error button is
 * pressed, or when back is pressed during that error. isFICPError and the back callback are set
 * and cleared together.
 */
package fr.caldetro.android.customerarea.instantloan.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.views.toolbar.CustomToolbar

/**
 * Serves as the presenter's view and as the adapter's selection listener, so both data and taps
 * come back through its overrides.
 */
class ChooseAccountActivity
    : BaseActivity<ChooseAccountPresenter>(), ChooseAccountAdapter.ItemSelectedListener, ChooseAccountContract.ChooseAccountView {

    // Disabled by default; only enabled while the FICP error is displayed
    private val onBackPressedCallback: OnBackPressedCallback = onBackPressedDispatcher.addCallback(this, false) {
        // onBackInvoked acts only while isFICPError is set, so enabling the callback anywhere else
        // would swallow back presses.
        onBackInvoked()
    }

    // Each lazy lookup resolves on first use, so none of these views may be touched before
    // setContentView in onCreate.
    private val viewFlipper by lazy { findViewById<ViewFlipper>(R.id.view_flipper) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val wsErrorPlaceHolderView by lazy { findViewById<WSErrorPlaceHolderView>(R.id.error_place_holder_view) }
    // Passing this as listener routes every row tap to itemSelected.
    private val adapter = ChooseAccountAdapter(this)

    // The launcher is registered at construction because the Activity Result API requires
    // registration before the activity is started; every result goes to onSelectAmountResult.
    private val selectAmount = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSelectAmountResult(it)
    }
    // Assigned in onCreate, and displayNotEnrolled later replaces its close listener.
    private lateinit var toolbar: CustomToolbar

    private var isFICPError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instant_loan_account_chooser)
        toolbar = initToolbar(R.id.toolbar, 3, R.string.synthesis_access_instant_credit)
        toolbar.setCloseButtonListener {
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Choix_Compte::Clic_Fermer")
            showSubscriptionExitDialog(this@ChooseAccountActivity)
        }
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Choix_Compte")
        initRecyclerView()
        // The progress dialog stays up until a display callback hides it.
        showProgressDialog()
        presenter.getEligibleAccountsInstantLoan()
    }

    override fun instantiatePresenter(): ChooseAccountPresenter =
        ChooseAccountPresenter()

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun displayInstantLoansAccounts(listViewModel: List<AccountViewModel>) {
        // Child 1 holds the list.
        viewFlipper.displayedChild = 1
        hideProgressDialog()
        adapter.setData(listViewModel)
        // setData replaces the whole list, so the full refresh redraws every row.
        adapter.notifyDataSetChanged()
    }

    override fun displaySelectAmount(viewModel: AccountViewModel) {
        viewFlipper.displayedChild = 1
        hideProgressDialog()
        // The amount screen's result goes straight to this screen's caller.
        startActivity(SelectAmountActivity.newIntent(context, viewModel).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        // Finishing right after the start is what lets the forwarded result skip this screen.
        finish()
    }

    override fun itemSelected(viewModel: AccountViewModel) {
        // Uses the launcher instead of startActivity so that an exit code from the amount screen
        // comes back here.
        selectAmount.launch(SelectAmountActivity.newIntent(context, viewModel))
    }

    override fun showNetworkError(throwable: Throwable) {
        viewFlipper.displayedChild = 2
        wsErrorPlaceHolderView.setTitleVisibility(View.VISIBLE)
        // The retry action repeats onCreate's loading sequence: flipper back to child 0, progress
        // dialog shown, then the same presenter request.
        wsErrorPlaceHolderView.setNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT) {
            viewFlipper.displayedChild = 0
            showProgressDialog()
            presenter.getEligibleAccountsInstantLoan()
        }
    }

    override fun showFICPError(throwable: Throwable, message: String) {
        isFICPError = true
        // From here a back press ends the flow with the exit code, the same as the placeholder
        // button does.
        onBackPressedCallback.isEnabled = true
        viewFlipper.displayedChild = 2
        wsErrorPlaceHolderView.setError(
            getString(R.string.loading_error_ws_title),
            message,
            getString(R.string.instant_credit_recap_exit_dicover_back_to_synthesis)
        ) {
            setResult(SUBSCRIPTION_EXIT_RESULT_CODE)
            finish()
        }
    }

    override fun onCancel(dialog: RoundedBottomSheetDialogFragment) {
        super.onCancel(dialog)
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Popin_Abandon_Souscription::Clic_Fermer")
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Dialog clicks go to the shared exit-dialog handling after the base handling.
        onSubscriptionExitDialogClick(this@ChooseAccountActivity, dialog, which)
    }

    override fun displayNotEnrolled(enrolledTemporary: Boolean) {
        hideProgressDialog()
        viewFlipper.displayedChild = 2
        // This replaces onCreate's close listener, so the close tag now follows enrolledTemporary.
        toolbar.setCloseButtonListener {
            xitiManager.sendAction(
                if (enrolledTemporary) {
                    "Synthese_Comptes_et_Cartes::Accueil_Credits::Popin_Indisponible_Avec_Appareil_Confiance::Clic_Fermer"
                } else {
                    "Synthese_Comptes_et_Cartes::Accueil_Credits::Popin_Indisponible_Hors_Appareil_Confiance::Clic_Fermer"
                }
            )
            showSubscriptionExitDialog(this)
        }
        val message =
            getString(
                if (enrolledTemporary) {
                    R.string.instant_loan_subscription_tempo_enrolled
                } else {
                    R.string.instant_loan_subscription_not_enrolled
                }
            )
        // The title is hidden because only the enrolment message is shown.
        wsErrorPlaceHolderView.setTitleVisibility(View.GONE)
        wsErrorPlaceHolderView.setError(message = message)
        xitiManager.sendPage(
            if (enrolledTemporary) {
                "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Popin_Indisponible_Avec_Appareil_Confiance"
            } else {
                "Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Popin_Indisponible_Hors_Appareil_Confiance"
            }
        )
    }

    private fun onSelectAmountResult(result: ActivityResult) {
        // Only the exit code is passed on. Any other result, such as a plain back from the amount
        // screen, leaves this list on screen for another choice.
        if (result.resultCode == SUBSCRIPTION_EXIT_RESULT_CODE) {
            setResult(result.resultCode)
            finish()
        }
    }

    private fun onBackInvoked() {
        if (isFICPError) {
            // The flag and the callback are cleared together, keeping the pair consistent before
            // finish.
            isFICPError = false
            onBackPressedCallback.isEnabled = false
            setResult(SUBSCRIPTION_EXIT_RESULT_CODE)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            // The intent carries no extras, because the accounts are fetched after the screen
            // opens.
            return Intent(context, ChooseAccountActivity::class.java)
        }
    }
}
