/*
 * Shows one direct-debit transaction and lets the user reject it after entering their personal
 * code. The presenter is built from the intent's transaction id and calls back showTransaction or
 * showNoTransactionFound, which switch the flipper to child 2 or 1. The confirm button asks the
 * presenter for a keypad with request code 97. showKeypadForAuth then starts
 * MandatePasswordInputActivity in reject mode. That screen's result is passed on to this screen's
 * own caller before this one finishes.
 */
package fr.caldetro.android.customerarea.mandates.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.ViewFlipper
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.mandates.presentations.contracts.MandateTransactionDetailsContract
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandateTransactionDetailsPresenter
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateTransactionDetailsViewModel
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.widget.BottomStickyButton

class MandateTransactionDetailsActivity :
        BaseActivity<MandateTransactionDetailsPresenter>(),
        MandateTransactionDetailsContract.View {

    /**
     * A missing extra gives transaction id 0.0.
     */
    override fun instantiatePresenter(): MandateTransactionDetailsPresenter  =
            MandateTransactionDetailsPresenter(intent.getDoubleExtra(EXTRA_TRANSACTION_ID, 0.0))

    /**
     * Each view is looked up on first use, so none may be touched before setContentView runs in
     * onCreate.
     */
    val viewFlipper by lazy { findViewById<ViewFlipper>(R.id.view_flipper) }
    val errorPlaceHolderView by lazy { findViewById<WSErrorPlaceHolderView>(R.id.error_place_holder_view) }
    val messageView by lazy { findViewById<TextView>(R.id.message_mandate_transaction_details) }
    val mandateCreditorView by lazy { findViewById<TextView>(R.id.mandate_creditor_text_view) }
    val operationDateView by lazy { findViewById<TextView>(R.id.operation_date_text_view) }
    val amountTransactionView by lazy { findViewById<TextView>(R.id.amount_transaction_text_view) }
    val confirmButton by lazy { findViewById<BottomStickyButton>(R.id.button_confirm) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mandate_transaction_details)

        initViews()
        sendTagDisplayPage()
    }

    fun initViews() {
        initToolbar(R.id.toolbar, 2, R.string.title_toolbar_reject_mandate_transaction)
        confirmButton.setOnClickListener {
            // 97 must match the codes checked in showKeypadForAuth and onActivityResult, or the
            // flow stops without any error.
            presenter.getKeypadForAuth(97)
        }
    }

    override fun showTransaction(transaction: MandateTransactionDetailsViewModel) {
        viewFlipper.displayedChild = 2
        messageView.text = getString(R.string.message_mandate_transaction_details, transaction.creditor)
        mandateCreditorView.text = transaction.creditor
        operationDateView.text = transaction.operationDate
        amountTransactionView.text = transaction.amount
    }

    override fun showNoTransactionFound(throwable: Throwable) {
        viewFlipper.displayedChild = 1
        errorPlaceHolderView.setNetworkError(throwable, retryListener = null)
    }

    override fun showKeypadForAuth(keypad: String, requestCode: Int) {
        // Any request code other than 97 is ignored, so no password screen opens.
        when (requestCode) {
            97 -> {
                startActivityForResult(
                        MandatePasswordInputActivity.newInstanceReject(
                                this, keypad, presenter.transactionId),
                        requestCode)
            }
        }
    }

    fun sendTagDisplayPage() {
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Detail_Prelevements")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The password screen always returns RESULT_OK with its success flag in the extras; a
        // cancelled screen gives another code, and this one then stays open.
        if (resultCode == Activity.RESULT_OK && requestCode == 97) {
            // Adds the id so the caller knows which transaction the result concerns; if data is
            // null nothing is added and a null intent is set as the result.
            data?.putExtra(EXTRA_TRANSACTION_ID, presenter.transactionId)
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {

        const val EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID"

        /**
         * EXTRA_TRANSACTION_ID is public so the caller can read the id back from the result
         * forwarded in onActivityResult.
         */
        fun newIntent(context: Context, transactionId: Double): Intent {
            return Intent(context, MandateTransactionDetailsActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION_ID, transactionId)
            }
        }
    }


}
