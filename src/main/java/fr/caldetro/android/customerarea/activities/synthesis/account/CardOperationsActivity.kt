/*
 * Shows the current operations of a deferred-debit card, built on the same
 * OperationsAbstractActivity hooks as CardOldOperationsActivity. loadBundleExtras moves the card
 * and account models from the intent into the presenter. initViews uses them to fill in the
 * header: a link to the older operations for LCL accounts, the next deferral date when known,
 * today's date as the update date, and the aggregation error banner. The link forwards the
 * presenter's models and its specificPreviousOperationCall flag to CardOldOperationsActivity,
 * which reads them back from the same extra keys.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.aggregation.data.AggregationError
import fr.caldetro.android.customerarea.aggregation.ui.bindDetail
import fr.caldetro.android.customerarea.models.QuickAction
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.CardOperationsPresenter
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

class CardOperationsActivity : OperationsAbstractActivity<CardOperationsPresenter>() {

    public override fun instantiatePresenter(): CardOperationsPresenter {
        return CardOperationsPresenter()
    }

    override fun loadBundleExtras() {
        presenter.cardDelayedViewModel = IntentCompat.getParcelableExtra(intent, "CardModelExtra", CardDelayedViewModel::class.java)
        // Unlike the older-operations screen, no OperationCallExtra is read here.
        presenter.accountViewModel = IntentCompat.getParcelableExtra(intent, "AccountModelExtra", SynthesisAccountViewModel::class.java)
    }

    override fun getQuickActions(): List<QuickAction> {
        return emptyList()
    }

    override fun getDefaultToolbarTitle(): String {
        return getString(R.string.delayed_card_details_title)
    }

    override fun initViews() {
        super.initViews()

        // Select whether the Show More should be displayed according to the accountType
        val isLclAccount = presenter.accountViewModel?.isLcl == true

        // Comparing with true treats a null account model or a null flag as not LCL, and the link
        // is then left as the layout defines it.
        if (isLclAccount) {
            findViewById<Button>(R.id.activity_operationList_header_link).let { showMore ->
                showMore.setText(R.string.previous_balance_link)
                showMore.visibility = View.VISIBLE
                showMore.setOnClickListener {
                    val context = it.context
                    // The presenter's fields are read when the link is clicked, not when the
                    // listener is set.
                    startActivity(CardOldOperationsActivity.createIntent(context, presenter.cardDelayedViewModel, presenter.accountViewModel,
                            presenter.specificPreviousOperationCall))
                }
            }
        }

        // Get information of the next card deferral
        presenter.cardDelayedViewModel?.datePrelevment?.let { date ->
            findViewById<TextView>(R.id.activity_operationList_accountDeferredCard).let { result ->
                result.text = getString(R.string.will_be_deferred_at, date)
                // This line is only changed when the card model and its date are both non-null.
                result.visibility = View.VISIBLE
            }
        }

        // Update of date for the header
        findViewById<TextView>(R.id.activity_operationList_updated).let { result ->
            result.visibility = View.VISIBLE
            // This is always the device's current date, formatted as day/month/four-digit year
            // with the French locale, not a date taken from the data.
            result.text = getString(R.string.updated_at, SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(Date()))
        }

        // Aggregation error
        val aggregationError: AggregationError? = presenter.accountViewModel?.aggregationError
        aggregationErrorView.bindDetail(aggregationError)
        // As on the older-operations screen, a null error hides the banner.
        aggregationErrorView.visibility = if (aggregationError == null) View.GONE else View.VISIBLE
    }

    override fun getShowErrorOperationView(throwable: Throwable) {
        errorPlaceHolderView.visibility = View.VISIBLE
        errorCardPlaceHolderView.visibility = View.GONE
    }

    /**
     * Returns the same message whether or not the show-more link is visible.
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
        fun createIntent(context: Context, cardDelayedViewModel: CardDelayedViewModel, accountViewModel: SynthesisAccountViewModel): Intent {
            // This intent requires non-null models, while CardOldOperationsActivity.createIntent
            // accepts nulls.
            return Intent(context, CardOperationsActivity::class.java).apply {
                putExtra("CardModelExtra", cardDelayedViewModel)
                putExtra("AccountModelExtra", accountViewModel)
            }
        }
    }


}
