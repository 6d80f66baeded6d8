/*
 * Shows the older operations of a deferred-debit card by filling in the hooks of
 * OperationsAbstractActivity. loadBundleExtras copies the card model, the account model and a
 * boolean flag from the intent into the presenter. initViews then reads the account model from
 * there to show or hide the aggregation error banner. Histogram data arrives through
 * onHistogramLoaded, while showErrorView and the account and bank deletion callbacks are left
 * empty.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.content.Context
import android.content.Intent
import android.view.View
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.aggregation.data.AggregationError
import fr.caldetro.android.customerarea.aggregation.ui.bindDetail
import fr.caldetro.android.customerarea.models.QuickAction
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.CardOldOperationsPresenter
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.HistogramCardIncursViewModel
import androidx.core.content.IntentCompat
import kotlin.jvm.JvmStatic

class CardOldOperationsActivity : OperationsAbstractActivity<CardOldOperationsPresenter>() {

    public override fun instantiatePresenter(): CardOldOperationsPresenter {
        return CardOldOperationsPresenter()
    }

    override fun loadBundleExtras() {
        // The keys match those written by createIntent, and an absent or null extra leaves the
        // model null, so later reads use safe calls.
        presenter.cardDelayedViewModel = IntentCompat.getParcelableExtra(intent, "CardModelExtra", CardDelayedViewModel::class.java)
        presenter.accountViewModel = IntentCompat.getParcelableExtra(intent, "AccountModelExtra", SynthesisAccountViewModel::class.java)
        // Defaults to false when the extra is missing.
        presenter.specificPreviousOperationCall = intent.getBooleanExtra("OperationCallExtra", false)
    }

    override fun getQuickActions(): List<QuickAction> {
        return emptyList()
    }

    override fun getDefaultToolbarTitle(): String {
        return getString(R.string.delayed_card_old_operations_title)
    }

    override fun initViews() {
        super.initViews()

        // A null account model and a model without an error both hide the banner, and bindDetail
        // still receives the null.
        val aggregationError: AggregationError? = presenter.accountViewModel?.aggregationError
        aggregationErrorView.bindDetail(aggregationError)
        aggregationErrorView.visibility = if (aggregationError != null) View.VISIBLE else View.GONE
    }

    override fun onHistogramLoaded(histogramCardIncurs: HistogramCardIncursViewModel) {
        // Nothing is drawn if the layout has no histogram view.
        histogramView?.let {
            it.maxValue = histogramCardIncurs.maxValue
            it.maxIndicatorVisible = histogramCardIncurs.maxIndicatorVisible

            // The maximum and indicator flag are set before the items are handed over, and the
            // average is applied last.
            it.setHistogramItems(histogramCardIncurs.items, this, histogramCardIncurs.currentPosition)

            it.showAverage(histogramCardIncurs.average)
        }
    }

    override fun getShowErrorOperationView(throwable: Throwable) {
        // An error while loading operations shows the generic placeholder and keeps the
        // card-specific one hidden.
        errorPlaceHolderView.visibility = View.VISIBLE
        errorCardPlaceHolderView.visibility = View.GONE
    }

    /**
     * showMoreVisible is ignored, so the same no-operation message is returned either way.
     */
    override fun getEmptyListMessage(showMoreVisible: Boolean): Int {
        return R.string.no_operation_card
    }

    override fun showErrorView(throwable: Throwable) { /*do nothing*/ }

    override fun onAccountDeleted() { /*do nothing*/ }

    override fun displayPopupDeleteBankOrAccount(intent: Intent, deleteBank: Boolean) { /*do nothing*/ }

    override fun displayDeleteBankSuccess() { /*do nothing*/ }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cardDelayedViewModel: CardDelayedViewModel?, accountViewModel: SynthesisAccountViewModel?, specificPreviousOperationCall: Boolean): Intent {
            return Intent(context, CardOldOperationsActivity::class.java).apply {
                // Nullable models are still written, so a null argument reaches the presenter as
                // null after loadBundleExtras.
                putExtra("CardModelExtra", cardDelayedViewModel)
                putExtra("AccountModelExtra", accountViewModel)
                putExtra("OperationCallExtra", specificPreviousOperationCall)
            }
        }
    }
}
