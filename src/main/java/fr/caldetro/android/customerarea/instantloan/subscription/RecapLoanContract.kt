/*
 * Defines the view/presenter contract for the recap screen. The view exposes rendering callbacks
 * and button enabling, while the presenter receives amount clicks, deadline requests per effective
 * date, the initial simulation and the final subscription.
 */
package fr.caldetro.android.customerarea.instantloan.subscription

import fr.caldetro.android.customerarea.instantloan.consultation.DeadlineViewModel
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface RecapLoanContract {
    /**
     * The view maps its "today" selection to TODAY and its "later" selection to IN_14_DAYS.
     */
    enum class EffectiveDate {
        TODAY,
        IN_14_DAYS
    }
    interface RecapLoanView: BaseContract.BaseView {
        /**
         * title defaults to null when the presenter omits it.
         */
        fun showDeadlines(deadlines: List<DeadlineViewModel>, title: String? = null)
        fun showDatesAndAmount(amount: Int)
        fun setEnableMinusBtn(isEnable: Boolean)
        fun setEnablePlusBtn(isEnable: Boolean)
        fun initButtons()
        fun displayWebview(url: String, uuid: String)
        fun showFICPError(throwable: Throwable, message: String)
    }
    interface Presenter {
        fun onMinusClicked()
        fun onPlusClicked()
        fun getDeadlines(effectiveDate: EffectiveDate)
        fun getLoanSimulation(initialSelectedAmount: Int)
        /**
         * immediate is passed as true when the view's "today" selection is checked.
         */
        fun executeInstantLoanSubscription(
            branch: String,
            account: String,
            keyLetter: String,
            amount: Int,
            immediate: Boolean
        )
    }
}
