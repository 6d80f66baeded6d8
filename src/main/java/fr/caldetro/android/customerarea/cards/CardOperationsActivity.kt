/*
 * A screen showing the operations of a deferred-debit card, built on OperationsAbstractActivity
 * with a CardOperationsPresenter. newIntent packs the card view model and an operations id under
 * string keys, and loadBundleExtras reads them back into the presenter before the views are set
 * up. initViews adds a deferral notice and an update stamp when a debit date exists, and shows the
 * aggregation error only when one exists. Several base-class hooks do nothing, and load errors use
 * a card-specific placeholder with retry and SOS actions.
 */
package fr.caldetro.android.customerarea.cards

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.synthesis.account.OperationsAbstractActivity
import fr.caldetro.android.customerarea.aggregation.ui.bindDetail
import fr.caldetro.android.customerarea.models.QuickAction
import fr.caldetro.android.customerarea.soscards.SOSCardsActivity
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CardOperationsActivity : OperationsAbstractActivity<CardOperationsPresenter>() {

    companion object {
        /**
         * These extra keys must match the ones read in loadBundleExtras.
         */
        @JvmStatic
        fun newIntent(context: Context, cardDelayedViewModel: CardDelayedViewModel, idCardOperations: String?): Intent {
            val intent = Intent(context, CardOperationsActivity::class.java)
            intent.putExtra("CardModelExtra", cardDelayedViewModel)
            intent.putExtra("IdCardOperationsExtra", idCardOperations)
            return intent
        }
    }

    override fun instantiatePresenter(): CardOperationsPresenter = CardOperationsPresenter()

    public override fun onResume() {
        super.onResume()
        // Sends a page-view tag through xitiManager each time the screen comes back to the
        // foreground.
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Carte")
    }

    override fun loadBundleExtras() {
        presenter.cardDelayedViewModel = IntentCompat.getParcelableExtra(intent, "CardModelExtra", CardDelayedViewModel::class.java)
        // A missing id becomes an empty string, so the presenter never receives null here.
        presenter.idCardOperations = intent.getStringExtra("IdCardOperationsExtra") ?: ""
    }

    override fun getQuickActions(): List<QuickAction> = emptyList()

    override fun displayDeleteBankSuccess() {
        // Nothing
    }

    override fun onAccountDeleted() {
        // Nothing
    }

    override fun getDefaultToolbarTitle(): String {
        return getString(R.string.delayed_card_details_title)
    }

    override fun initViews() {
        super.initViews()

        // All three views change only when both the view model and its debit date are present.
        // Otherwise they keep their layout defaults.
        presenter.cardDelayedViewModel?.let { cardDelayedViewModel ->
            cardDelayedViewModel.datePrelevment?.let { date ->
                findViewById<TextView>(R.id.activity_operationList_accountDeferredCard).apply {
                    text = getString(R.string.will_be_deferred_at, date)
                    visibility = View.VISIBLE
                }
                findViewById<RecyclerView>(R.id.activity_operationList_recyclerView).background = getDrawable(R.drawable.background_white_top_rounded_40_corner)
                findViewById<TextView>(R.id.activity_operationList_updated).apply {
                    visibility = View.VISIBLE
                    // The stamp is the current device date, not the time of the data, formatted as
                    // two-digit day, two-digit month and four-digit year in French locale.
                    text = getString(R.string.updated_at, SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(Date()))
                }
            }
        }

        val aggregationError = presenter.accountViewModel?.aggregationError
        aggregationErrorView.bindDetail(aggregationError)
        // Hidden when there is no error, so a previous error does not stay on screen.
        aggregationErrorView.visibility = if (aggregationError == null) View.GONE else View.VISIBLE
    }

    /**
     * Generic errors are ignored here, and operation load failures go through
     * getShowErrorOperationView instead.
     */
    override fun showErrorView(throwable: Throwable) = Unit

    override fun getShowErrorOperationView(throwable: Throwable) {
        // Hides the generic placeholder so that only the card-specific error card shows.
        errorPlaceHolderView.visibility = View.GONE
        errorCardPlaceHolderView.visibility = View.VISIBLE
        errorCardPlaceHolderView.setError(
            getString(R.string.loading_error_ws_title),
            getString(R.string.loading_error_ws_msg),
            getString(R.string.reload_page)
        ) {
            // Retry hides the error card and shows progress before asking the presenter to reload
            // the operations.
            errorCardPlaceHolderView.visibility = View.GONE
            showProgressDialog()
            presenter.loadOperations()
        }

        errorCardPlaceHolderView.setSecondaryButton(getString(R.string.sos_cartes)) {
            SOSCardsActivity.startActivity(context)
        }
    }

    override fun displayPopupDeleteBankOrAccount(intent: Intent, deleteBank: Boolean) {
        // Do nothing
    }

    /**
     * The same message is returned whether or not the show-more control is visible.
     */
    override fun getEmptyListMessage(showMoreVisible: Boolean): Int {
        return R.string.no_operation_card_new_design
    }
}
