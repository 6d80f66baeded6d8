/*
 * Lets the customer step an instant-loan amount for one account between its limits and passes it
 * to the recap screen. The account comes from a parcelable extra that only newIntent writes, and
 * the limits are read lazily from it. Every change goes through setAmount, so amount stays within
 * the limits. The close button (through the exit dialog) and the recap's exit result both finish
 * this screen with SUBSCRIPTION_EXIT_RESULT_CODE.
 */
package fr.caldetro.android.customerarea.instantloan.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper

/**
 * Choice of the amount of the instant loan, between the minimum and the maximum the chosen account
 * allows, by steps of [AMOUNT_STEP]. Continue opens the recap with that amount.
 */
class SelectAmountActivity : BaseActivity<SelectAmountPresenter>() {

    private val accountName: TextView by lazy { findViewById(R.id.account_name) }
    private val accountNumber: TextView by lazy { findViewById(R.id.account_number) }
    private val selectedAmount: TextView by lazy { findViewById(R.id.selected_amount) }
    private val amountLimits: TextView by lazy { findViewById(R.id.amount_limits) }
    private val minusBtn: View by lazy { findViewById(R.id.btn_minus) }
    private val plusBtn: View by lazy { findViewById(R.id.btn_plus) }
    private val continueBtn: Button by lazy { findViewById(R.id.continue_button) }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val recap = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The exit code of the recap closes this screen too, so the chain unwinds to its caller.
        if (it.resultCode == SUBSCRIPTION_EXIT_RESULT_CODE) {
            setResult(it.resultCode)
            finish()
        }
    }

    val accountViewModel: AccountViewModel by lazy {
        // Throws a NullPointerException when the extra is absent, so the screen must be started
        // through newIntent.
        IntentCompat.getParcelableExtra(intent, VIEW_MODEL_EXTRA, AccountViewModel::class.java)!!
    }

    private val minAmount: Int by lazy { accountViewModel.minLoanAmount.toInt() }
    /**
     * maxOf keeps the upper limit at least the lower one, which coerceIn needs: with 500 and 300,
     * both become 500 and the amount cannot move.
     */
    private val maxAmount: Int by lazy { maxOf(minAmount, accountViewModel.maxLoanAmount.toInt()) }
    private var amount: Int = 0

    override fun instantiatePresenter(): SelectAmountPresenter = SelectAmountPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.accounts_activity_instant_loan_select_amount)
        // The answer to the exit dialog comes back through onClick below.
        initToolbar(R.id.toolbar, 3, R.string.synthesis_access_instant_credit).setCloseButtonListener {
            showSubscriptionExitDialog(this@SelectAmountActivity)
        }
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Choix_Montant")

        accountName.text = accountViewModel.name
        accountNumber.text = accountViewModel.number
        amountLimits.text = getString(
            R.string.accounts_instant_loan_amount_limits,
            AmountHelper.formatAmountSpaceWithoutDecimals(minAmount.toString(), "EUR"),
            AmountHelper.formatAmountSpaceWithoutDecimals(maxAmount.toString(), "EUR")
        )
        // The buttons step from the current value and leave the bounds to setAmount.
        amount = minAmount
        minusBtn.setOnClickListener { setAmount(amount - AMOUNT_STEP) }
        plusBtn.setOnClickListener { setAmount(amount + AMOUNT_STEP) }
        continueBtn.setOnClickListener {
            xitiManager.sendAction("Synthese_Comptes_et_Cartes::Credit_Instantane_Souscription::Choix_Montant::Clic_Continuer")
            recap.launch(RecapActivity.newIntent(this, accountViewModel, amount))
        }
        // Shows the starting amount and disables minus, since amount equals the minimum.
        setAmount(amount)
    }

    /**
     * Keeps the amount within the limits and enables the buttons that can still change it.
     */
    fun setAmount(value: Int) {
        // With limits 500 and 3050, plus from 3000 gives 3100, clamped to 3050; minus then gives
        // 2950, off the 100 grid from the minimum.
        amount = value.coerceIn(minAmount, maxAmount)
        selectedAmount.text = AmountHelper.formatAmountSpaceWithoutDecimals(amount.toString(), "EUR")
        minusBtn.isEnabled = amount > minAmount
        plusBtn.isEnabled = amount < maxAmount
    }

    /**
     * The shared handler ignores dialogs not tagged with the exit tag.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        onSubscriptionExitDialogClick(this, dialog, which)
    }

    companion object {
        private const val VIEW_MODEL_EXTRA = "view_model_extra"
        const val AMOUNT_STEP = 100

        /**
         * This is the only place that writes the private extra key.
         */
        @JvmStatic
        fun newIntent(context: Context, viewModel: AccountViewModel): Intent =
            Intent(context, SelectAmountActivity::class.java).putExtra(VIEW_MODEL_EXTRA, viewModel)
    }
}
