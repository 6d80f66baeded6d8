/*
 * Lets the user pick one transaction of a mandate and opens its details screen. The presenter
 * calls back with either the transaction labels, shown in a number picker on flipper child 2, or
 * an error, shown on child 1. The button reads the picker's value, asks the presenter for the
 * matching transaction id, and starts the details screen with request code 87. When that screen
 * returns RESULT_OK, its result and data are passed on to this screen's caller and this screen
 * closes.
 */
package fr.caldetro.android.customerarea.mandates.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewFlipper

import androidx.core.content.res.ResourcesCompat

import com.shawnlin.numberpicker.NumberPicker

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.mandates.presentations.contracts.RejectMandateTransactionContract
import fr.caldetro.android.customerarea.mandates.presentations.presenters.RejectMandateTransactionPresenter
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

import android.widget.Button

class RejectMandateTransactionActivity : BaseActivity<RejectMandateTransactionPresenter>(),
    RejectMandateTransactionContract.View {

    val viewFlipper by lazy { findViewById<ViewFlipper>(R.id.view_flipper) }
    val errorPlaceHolderView by lazy { findViewById<WSErrorPlaceHolderView>(R.id.error_place_holder_view) }
    val transactionPickerView by lazy { findViewById<NumberPicker>(R.id.transaction_picker) }
    val rejectTransactionButton by lazy { findViewById<Button>(R.id.button_reject_this_transaction) }

    override fun instantiatePresenter(): RejectMandateTransactionPresenter = RejectMandateTransactionPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reject_mandate_transaction)
        initViews()
        // The page tag is sent once, on creation.
        sendTagDisplayPage()
    }

    override fun showNoTransactionsFound(throwable: Throwable) {
        viewFlipper.displayedChild = 1
        // null is passed as the retry listener.
        errorPlaceHolderView.setNetworkError(throwable, retryListener = null)
    }

    override fun showMandateTransactions(items: List<String>) {
        viewFlipper.displayedChild = 2
        transactionPickerView.apply {
            // The picker is 1-based: for three items, values run 1 to 3 and show labels items[0]
            // to items[2].
            minValue = 1
            maxValue = items.size
            displayedValues = items.toTypedArray()
        }
    }

    fun initViews() {
        initToolbar(R.id.toolbar, 2, R.string.title_toolbar_reject_mandate_transaction)
        transactionPickerView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
        rejectTransactionButton.setOnClickListener { rejectSelectedTransaction() }
    }

    fun rejectSelectedTransaction() {
        // Converts the 1-based picker value back to a list index, e.g. value 2 gives index 1; if
        // the presenter returns null, nothing is started.
        presenter.getTransactionId(transactionPickerView.value - 1)?.let {
            startActivityForResult(MandateTransactionDetailsActivity.newIntent(context, it), 87)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 87 matches the request code used in rejectSelectedTransaction; only a successful result
        // is forwarded before finishing.
        if (resultCode == RESULT_OK && requestCode == 87) {
            setResult(resultCode, data)
            finish()
        }
    }

    fun sendTagDisplayPage() {
        presenter.getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Contester")
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, RejectMandateTransactionActivity::class.java)
        }
    }
}
