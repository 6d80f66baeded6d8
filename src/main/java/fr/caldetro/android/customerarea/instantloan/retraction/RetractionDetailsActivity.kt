/*
 * Withdrawal explanation screen for an instant credit. It reads the credit id and the immediate
 * flag from its intent and shows the text for an immediate or a deferred loan. On confirmation it
 * passes both values on to the personal code screen and stays in the back stack.
 */
package fr.caldetro.android.customerarea.instantloan.retraction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity

/**
 * What withdrawing from an instant credit means; the button goes on to the personal code that
 * confirms the withdrawal.
 */
class RetractionDetailsActivity : BaseActivity<RetractionDetailsPresenter>() {

    private val description: TextView by lazy { findViewById(R.id.retraction_description) }
    private val retractButton: Button by lazy { findViewById(R.id.retraction_button) }

    /**
     * A missing id becomes an empty string, which is then forwarded as is.
     */
    private val creditId: String by lazy { intent.getStringExtra(EXTRA_CREDIT_ID).orEmpty() }
    /**
     * An absent extra reads as false, which selects the deferred-loan text.
     */
    private val isImmediateLoan: Boolean by lazy { intent.getBooleanExtra(EXTRA_IMMEDIATE_LOAN, false) }

    override fun instantiatePresenter(): RetractionDetailsPresenter = RetractionDetailsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.accounts_activity_instant_loan_retraction)
        initToolbar(R.id.toolbar, 2, R.string.accounts_instant_loan_retraction_title)
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Credit_Instantane_En_Cours::Annulation")
        description.setText(
            if (isImmediateLoan) R.string.accounts_instant_loan_retraction_desc_immediate
            else R.string.accounts_instant_loan_retraction_desc_deferred
        )
        // The click is tagged before the personal code screen starts, and this screen is not
        // finished.
        retractButton.setOnClickListener {
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_En_Cours::Annulation::Clic_Confirmer")
            startActivity(RetractionPersonalCodeActivity.newIntent(this, creditId, isImmediateLoan))
        }
    }

    companion object {
        /**
         * The keys are private, so newIntent is the only way to fill them.
         */
        private const val EXTRA_CREDIT_ID = "EXTRA_CREDIT_ID"
        private const val EXTRA_IMMEDIATE_LOAN = "EXTRA_IMMEDIATE_LOAN"

        /**
         * A null creditId is stored as null and read back as an empty string.
         */
        @JvmStatic
        fun newIntent(context: Context, creditId: String?, isImmediateLoan: Boolean): Intent =
            Intent(context, RetractionDetailsActivity::class.java)
                .putExtra(EXTRA_CREDIT_ID, creditId)
                .putExtra(EXTRA_IMMEDIATE_LOAN, isImmediateLoan)
    }
}
