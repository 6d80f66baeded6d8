/*
 * A header for a credit account whose layout and content depend on the numeric creditType of the
 * view model. setContent is the entry point. It swaps in the layout (types 2 to 5 share one, all
 * others get the overdraft header), stores the listener, then fills the views. Types 2 and 3 get
 * amounts, use and refund buttons and a progress bar. Types 4 and 5 get a progress bar with no
 * buttons, and other types get only the title and amount. Button clicks either send a
 * CreditFundsAction to the listener or report the eligibility error text held by the view model.
 */
package fr.caldetro.android.customerarea.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsActionType
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditHeaderViewModel
import fr.caldetro.simba.widget.ProgressBarView
import kotlin.math.roundToInt

class CreditHeaderView : FrameLayout {

    interface CreditActionListener {
        fun displayFundsEligibilityError(message: String?)
        fun onCreditFundsActionClick(action: CreditFundsAction?)
    }

    companion object {
        /**
         * Button ids shared by the type-specific fill methods.
         */
        private const val USE_BUTTON_ID = R.id.credit_header_use_btn
        private const val REFUND_BUTTON_ID = R.id.credit_header_reimburse_btn
    }

    /**
     * Read when a button is clicked. If it is null, clicks do nothing.
     */
    private var mListener: CreditActionListener? = null

    /**
     * context!! throws a NullPointerException when a null context is passed.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * The layout must be inflated first, because setHeaderContent looks up views in the newly
     * inflated layout.
     */
    fun setContent(vm: CreditHeaderViewModel, listener: CreditActionListener) {
        inflateLayout(vm)
        setListener(listener)
        setHeaderContent(vm)
    }

    private fun setListener(listener: CreditActionListener) {
        mListener = listener
    }

    private fun setHeaderContent(vm: CreditHeaderViewModel) {
        when (vm.creditType) {
            2, 3 -> setRenewableOrProCreditContent(
                vm
            )
            4, 5 -> setPersonalCreditContent(
                vm
            )
            else -> setOthersCreditContent(vm)
        }
    }

    private fun setRenewableOrProCreditContent(vm: CreditHeaderViewModel) {
        findViewById<TextView>(R.id.credit_header_title).text = vm.title
        findViewById<TextView>(R.id.credit_header_amount).text = vm.availableAmount

        val useBtn = findViewById<View>(USE_BUTTON_ID)
        val repaymentBtn = findViewById<View>(REFUND_BUTTON_ID)

        useBtn.visibility = if (vm.shouldDisplayUseButton()) View.VISIBLE else View.GONE

        displayRefundButton(vm, repaymentBtn)
        // A null or empty useEligibilityError means funds may be drawn. Otherwise the listener
        // gets the error text instead of an action.
        useBtn.setOnClickListener {
            mListener?.run {
                if (TextUtils.isEmpty(vm.useEligibilityError)) {
                    var totalAmount: String?
                    var creditAction = CreditFundsAction(vm, CreditFundsActionType.USE)

                    // Holds the available amount as Double text, for example 1500.0 gives
                    // "1500.0". For type 3 it is set to null, so creditAction.totalAmount keeps
                    // whatever CreditFundsAction set.
                    totalAmount = vm.availableAmountAsDouble.toString()

                    // The total amount is only passed along for credit type 2
                    if (creditAction.creditType != 2) {
                        totalAmount = null
                    }

                    totalAmount?.let {
                        creditAction.totalAmount = it
                    }

                    onCreditFundsActionClick(creditAction)
                } else {
                    displayFundsEligibilityError(vm.useEligibilityError)
                }
            }
        }

        repaymentBtn.setOnClickListener {
            mListener?.run {
                if (TextUtils.isEmpty(vm.repaymentEligibilityError)) {
                    onCreditFundsActionClick(CreditFundsAction(vm, CreditFundsActionType.REFUND))
                } else {
                    displayFundsEligibilityError(vm.repaymentEligibilityError)
                }
            }
        }
        // For EUR the end label comes from the string resource formatted with "0". Otherwise it is
        // "0" followed by the currency code, for example "USD" gives "0USD".
        val availableLimit = if (vm.currency == "EUR")
            context.getString(R.string.card_expense_euro_devise, "0")
        else "0".plus(vm.currency)

        (findViewById<View>(R.id.credit_header_percentageRepayment_progress)
                as ProgressBarView).setContent(
            progressTitle = vm.dueAmountAsString,
            endValue = availableLimit,
            startValue = vm.repaymentText,
            progressValue = vm.spendingPercent.roundToInt()
        )
    }

    fun displayRefundButton(vm: CreditHeaderViewModel, refundBtn: View) {
        // The refund button is hidden when the available amount exactly equals the borrowed
        // amount, for example 3000.0 and 3000.0, even if the view model allows repayment.
        if (vm.shouldDisplayRepaymentButton() && vm.availableAmountAsDouble != vm.borrowedAmountAsDouble) {
            refundBtn.visibility = View.VISIBLE
        } else {
            refundBtn.visibility = View.GONE
        }
    }

    private fun setPersonalCreditContent(vm: CreditHeaderViewModel) {
        // Personal credits never show the use or refund buttons.
        findViewById<View>(USE_BUTTON_ID).visibility = View.GONE
        findViewById<View>(REFUND_BUTTON_ID).visibility = View.GONE
        findViewById<TextView>(R.id.credit_header_title).text = vm.title
        findViewById<TextView>(R.id.credit_header_amount).text = vm.availableAmount
        // The end label here always uses the euro format string, whatever vm.currency is.
        val maxLoanAmount = context.getString(R.string.card_expense_euro_devise, "0")
        (findViewById<View>(R.id.credit_header_percentageRepayment_progress)
                as ProgressBarView).setContent(
            progressTitle = getProgressTitle(vm),
            endValue = maxLoanAmount,
            startValue = vm.repaymentText,
            progressValue = vm.spendingPercent.roundToInt()
        )
    }

    private fun getProgressTitle(vm: CreditHeaderViewModel): String {
        return when {
            (vm.creditType == 2 ||
                    vm.creditType == 3) -> {

                context.getString(
                    R.string.credit_header_percentage_used,
                    vm.spendingPercent.roundToInt().toString().plus("%")
                )
            }

            (vm.creditType == 4 || !vm.hasAmount()) -> {
                context.getString(
                    R.string.credit_header_percentage_reimbursed,
                    vm.spendingPercent.roundToInt().toString().plus("%")
                )
            }

            else -> context.getString(
                R.string.credit_header_percentage_released,
                vm.spendingPercent.roundToInt().toString().plus("%")
            )
        }
    }

    private fun setOthersCreditContent(vm: CreditHeaderViewModel) {
        findViewById<TextView>(R.id.credit_header_title).text = vm.title
        findViewById<TextView>(R.id.credit_header_amount).text = vm.availableAmount
        // The safe call tolerates a layout without these buttons, since findViewById then returns
        // null.
        findViewById<View>(USE_BUTTON_ID)?.visibility = View.GONE
        findViewById<View>(REFUND_BUTTON_ID)?.visibility = View.GONE
    }

    private fun inflateLayout(vm: CreditHeaderViewModel) {
        val layout = when (vm.creditType) {
            // Types 2 to 5 share the same header layout.
            2, 3, 4, 5 -> {
                R.layout.view_credit_header_t3
            }

            else -> R.layout.view_credit_overdrafts_header
        }
        // Clearing first makes a repeated setContent replace the previous header instead of
        // stacking a second one.
        removeAllViews()
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(layout, this)
    }
}
