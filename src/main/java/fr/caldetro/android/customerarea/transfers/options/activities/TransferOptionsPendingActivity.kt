/*
 * Displays one pending transfer-options request, its requested ceiling and authorized countries
 * set against the current ones, and lets the user cancel it or, for requests awaiting validation,
 * go on to enter a code. onCreate builds the views and asks the presenter to load the request. The
 * presenter answers through displayTransferPendingRequest or showLoadTransferViewPendingError,
 * which switch the ViewFlipper page. Cancelling goes through a confirmation dialog whose buttons
 * come back through onClick, routed by dialog tag; a confirmed cancel calls
 * presenter.denyPendingRequest.
 */
package fr.caldetro.android.customerarea.transfers.options.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.transfers.options.presentations.contracts.TransferOptionsPendingContract
import fr.caldetro.android.customerarea.transfers.options.presentations.presenters.TransferOptionsPendingPresenter
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferPendingRequestViewModel
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

class TransferOptionsPendingActivity :
    BaseActivity<TransferOptionsPendingPresenter>(),
    TransferOptionsPendingContract.View {

    companion object {
        /**
         * Builds the launch intent, storing the given State under the "state" extra.
         */
        fun newIntent(context: Context, pendingStatusState: State): Intent {
            return Intent(context, TransferOptionsPendingActivity::class.java).apply {
                putExtra("state", pendingStatusState)
            }
        }
    }

    /**
     * Each lazy view is looked up on first access, so none may be read before setContentView in
     * onCreate has run.
     */
    val ceilingText by lazy { findViewById<TextView>(R.id.activity_transfer_options_choice_ceiling_description) }
    val ceilingTitle by lazy { findViewById<TextView>(R.id.tv_ceiling_desc) }
    val oldCeilingText by lazy { findViewById<TextView>(R.id.activity_transfer_options_choice_old_ceiling_description) }
    val countryText by lazy { findViewById<TextView>(R.id.activity_transfer_options_choice_countries_description) }
    val countryTitle by lazy { findViewById<TextView>(R.id.tv_country_desc) }
    val oldCountryText by lazy { findViewById<TextView>(R.id.activity_transfer_options_choice_old_countries_description) }
    val oldCountryContainer by lazy { findViewById<LinearLayout>(R.id.old_countries_container) }
    val oldCeilingContainer by lazy { findViewById<LinearLayout>(R.id.old_ceiling_container) }
    val viewFlipper by lazy { findViewById<ViewFlipper>(R.id.view_flipper) }
    val errorPlaceHolderView by lazy { findViewById<WSErrorPlaceHolderView>(R.id.error_place_holder) }
    /**
     * Assigned in initViews; reading either button before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryButton: Button
    lateinit var secondaryButton: Button

    override fun instantiatePresenter() = TransferOptionsPendingPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_options_pending)
        initToolbar(R.id.toolbar, 2, R.string.pending_request)
        // Must run before the load, since the presenter's answer leads to bindButtons, which uses
        // the lateinit buttons.
        initViews()
        loadTransferViewPendingRequestDetails()
    }

    fun initViews() {
        primaryButton = ActivityCompat.requireViewById(this, R.id.primary)
        secondaryButton = ActivityCompat.requireViewById(this, R.id.secondary)
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif_Papier")
    }

    override fun displayTransferPendingRequest(viewModel: TransferPendingRequestViewModel) {
        // Flipper children: 0 = loading, 1 = content, 2 = error
        viewFlipper.displayedChild = 1
        // Text is bound before the buttons; the two steps share no state, so their order does not
        // change the result.
        bindText(viewModel)
        bindButtons(viewModel)
    }

    override fun showLoadTransferViewPendingError(throwable: Throwable) {
        viewFlipper.displayedChild = 2
        // A null retry listener means the error page offers no retry from here.
        errorPlaceHolderView.setNetworkError(throwable, retryListener = null)
    }

    override fun showConfirmCancelTransferPendingRequest() {
        xitiManager.sendPage("Operations::Options_Virement::Reussite_Annulation_Modif_Papier")
        DialogManager().showConfirmeCancelTransferOption(this, supportFragmentManager)
    }

    /**
     * Requests awaiting validation get two buttons (enter code, then cancel); every other status
     * gets only cancel, on the primary button.
     */
    fun bindButtons(viewModel: TransferPendingRequestViewModel) {
        if (viewModel.pendingStatus == TransferOptionListViewModel.PendingStatus.PENDING_STATUS_VALIDATION) {
            primaryButton.setText(R.string.enter_code)
            primaryButton.setOnClickListener {
                xitiManager.sendAction("Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif_Papier::Clic_OK_Code")
                onEnterCodeClick()
            }
            secondaryButton.visibility = View.VISIBLE
            secondaryButton.setText(R.string.transfer_deny_pending_request)
            secondaryButton.setOnClickListener {
                xitiManager.sendAction("Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif_Papier::Clic_Annuler")
                onPendingRequestDenyClick()
            }
        } else {
            primaryButton.setText(R.string.transfer_deny_pending_request)
            primaryButton.setOnClickListener {
                xitiManager.sendAction("Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif_Papier::Clic_Annuler")
                onPendingRequestDenyClick()
            }
            // The secondary button is hidden and its text and listener cleared, so a rebind after
            // a validation-state bind leaves no stale action behind.
            secondaryButton.visibility = View.GONE
            secondaryButton.text = null
            secondaryButton.setOnClickListener(null)
        }
    }

    /**
     * A null expected ceiling leaves the ceiling text null, which shows as empty.
     */
    fun bindText(viewModel: TransferPendingRequestViewModel) {
        ceilingText.text = viewModel.expectedClientCeiling?.amountFormatted
        if (!viewModel.expectedClientCountries.isNullOrEmpty()) {
            // Builds HTML where countries absent from the original list are bolded; e.g. expected
            // [A, B] with original [A] gives "A<br><b>B</b><br>".
            var countries = ""
            // Countries that are newly requested are shown in bold
            viewModel.expectedClientCountries.forEach { country ->
                countries = "$countries" + if (
                    viewModel.originalClientCountries?.contains(country) == true
                ) {
                    country.name + "<br>"
                } else {
                    "<b>" + country.name + "</b><br>"
                }
            }
            countryText.text = HtmlCompat.fromHtml(countries, HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            // Covers both a null and an empty expected list.
            countryText.text = getString(R.string.transfer_option_no_country)
        }
        showOldCeilingContainer(viewModel)
        showOldCountryContainer(viewModel)
    }

    fun showOldCountryContainer(viewModel: TransferPendingRequestViewModel) {
        // Compares the two lists with equals, so a null list and an empty one count as different
        // and the old-countries block is shown.
        if (viewModel.originalClientCountries != viewModel.expectedClientCountries) {
            countryTitle.text =
                getString(R.string.transfer_recommendation_authorized_countries)
            oldCountryContainer.visibility = View.VISIBLE
            // Shows the "no country" text when the original list is null or empty.
            if (viewModel.originalClientCountries.isNullOrEmpty()) {
                oldCountryText.text = resources.getString(R.string.transfer_option_no_country)
            } else {
                var countries = ""
                viewModel.originalClientCountries?.forEach { country ->
                    countries += country.name + "<br>"
                    oldCountryText.text = HtmlCompat.fromHtml(countries, HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
            }
        } else {
            countryTitle.text = getString(R.string.authorized_countries)
            oldCountryContainer.visibility = View.GONE
        }
    }

    fun showOldCeilingContainer(viewModel: TransferPendingRequestViewModel) {
        // Compares the formatted amount strings rather than the ceilings themselves; when both
        // ceilings are null, the strings match and the old-ceiling block stays hidden.
        if (viewModel.expectedClientCeiling?.amountFormatted != viewModel.originalClientCeiling?.amountFormatted) {
            ceilingTitle.text =
                getString(R.string.transfer_recommendation_authorized_ceiling)
            oldCeilingContainer.visibility = View.VISIBLE
            oldCeilingText.text = viewModel.originalClientCeiling?.amountFormatted
        } else {
            ceilingTitle.text = getString(R.string.authorized_ceiling)
            oldCeilingContainer.visibility = View.GONE
        }
    }

    fun loadTransferViewPendingRequestDetails() {
        // Page 0 is the loading page; the presenter's reply later switches to page 1 or 2.
        viewFlipper.displayedChild = 0
        showProgressDialog()
        presenter.loadTransferViewPendingRequestDetails()
    }

    fun onPendingRequestDenyClick() {
        xitiManager.sendPage("Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif_Papier::Popin_Annuler_Recap_Modif_Papier")
        DialogManager().showDenyPendingRequestTransferDialog(this)
    }

    fun onEnterCodeClick() {
        xitiManager.sendPage("Operations::Options_Virement::Plafond_Pays_Autorises_Code_Papier")
        startActivity(TransferEnterCodeActivity.newIntent(this))
    }

    /**
     * Calls the base handler first, then routes by dialog tag: the deny-request tag handles yes
     * and no, and any other tag handles only the positive button.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (dialog.tag) {
            "popupDenyPendingRequestTransferTag" -> {
                when (which) {
                    // Shows progress before the presenter call; on success the presenter reaches
                    // showConfirmCancelTransferPendingRequest.
                    DialogInterface.BUTTON_POSITIVE -> {
                        showProgressDialog()
                        xitiManager.sendAction("Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif_Papier::Clic_Oui")
                        presenter.denyPendingRequest()
                    }

                    // Only the negative button dismisses the dialog itself; the positive branch
                    // leaves dismissal to other code.
                    DialogInterface.BUTTON_NEGATIVE -> {
                        xitiManager.sendAction("Operations::Options_Virement::Plafond_Pays_Autorises_Recap_Modif_Papier::Clic_Non")
                        dialog.dismiss()
                    }
                }
            }

            else -> {
                // A positive click on any other tagged dialog sends the action, closes the dialog
                // and then finishes the screen.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    xitiManager.sendAction("Operations::Options_Virement::Reussite_Annulation_Modif_Papier::Clic_Ok")
                    dialog.dismiss()
                    finish()
                }
            }
        }
    }

    /**
     * The lambda passed to the alert delegate only sends the analytics action; the error display
     * is done by the delegate.
     */
    override fun showNetworkError(throwable: Throwable) {
        wsAlertDelegate.showNetworkError(throwable) {
            xitiManager.sendAction("Operations::Options_Virement::Popin_Page_Erreur::Clic_Erreur")
        }
    }

    /**
     * The two values put in the "state" extra by newIntent.
     */
    enum class State {
        DETAILS,
        VALIDATE
    }
}
