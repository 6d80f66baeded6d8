/*
 * Builds the display model of an instant credit's details from the loan query and its contract.
 * build fills the inherited header and title, then the deadline rows from buildDeadlines, the
 * single credited-account line and, for a cancellable credit, the withdrawal message.
 * buildDeadlines turns each row into a DeadlineViewModel, and the row's place in the list chooses
 * its background through backgroundOf. formatDate converts the server's date format to the
 * displayed one.
 */
package fr.caldetro.android.customerarea.instantloan.consultation

import android.content.Context
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.network.models.credit.LoanContractWrapper
import fr.caldetro.android.customerarea.core.network.requests.instantloan.InstantLoanDetailsQuery
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditDetailsViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditHeaderViewModel

/**
 * Details of an instant credit: the header of the credit, its deadlines (the fees first, then each
 * repayment) and the account the funds were paid into. The footer message, which goes with the
 * cancel action, is only there while the credit can still be cancelled.
 */
internal class InstantCreditDetailsViewModel : CreditDetailsViewModel() {

    var immediate: Boolean = false
    var deadlines: List<DeadlineViewModel> = emptyList()
    var deadlinesTitle: String? = null
    var creditedAccounts: List<CreditedAccountViewModel> = emptyList()
    var creditedAccountsTitle: String? = null
    /**
     * This stays null unless the credit is cancellable.
     */
    var creditedAccountsMessage: String? = null

    companion object {
        private const val DATE_PATTERN = "yyyy-MM-dd"
        private const val DISPLAY_DATE_PATTERN = "dd/MM/yyyy"

        @JvmStatic
        fun build(
            context: Context,
            details: InstantLoanDetailsQuery.GetInstantLoanDetails,
            contract: LoanContractWrapper
        ): InstantCreditDetailsViewModel {
            val result = InstantCreditDetailsViewModel()
            result.headerViewModel = CreditHeaderViewModel.build(context, details, contract)
            result.title = details.label
            // A null immediate flag from the server reads as false.
            result.immediate = details.immediate ?: false
            result.deadlines = buildDeadlines(context, details)
            result.deadlinesTitle = context.getString(R.string.instant_loan_my_deadlines)
            // The branch comes first, then the account with its key letter glued on. Null parts
            // become empty and trim removes the leftover gap. Branch 01234, account 056789 and key
            // A give "01234 056789A", and a missing branch gives "056789A".
            result.creditedAccounts = listOf(
                CreditedAccountViewModel(
                    context.getString(R.string.accounts_instant_loan_credited_account),
                    "${details.branch.orEmpty()} ${details.account.orEmpty()}${details.keyLetter.orEmpty()}".trim()
                )
            )
            result.creditedAccountsTitle = context.getString(R.string.accounts_instant_loan_credited_account_title)
            // Only an explicit true shows the message; false or null leaves it null.
            if (details.cancelable == true) {
                result.creditedAccountsMessage = context.getString(
                    R.string.accounts_instant_loan_retraction_until,
                    formatDate(details.retractationDate)
                )
            }
            return result
        }

        private fun buildDeadlines(
            context: Context,
            details: InstantLoanDetailsQuery.GetInstantLoanDetails
        ): List<DeadlineViewModel> {
            val rows = mutableListOf<Triple<String, Double?, Pair<String?, Boolean>>>()
            // The fees row always comes first, even when the fees amount is null. For every row
            // the shown date is the effective one when present, otherwise the expected one, and
            // the row counts as done only when an effective date exists.
            rows.add(
                Triple(
                    context.getString(R.string.instant_loan_fees_planed_date),
                    details.feesAmount,
                    (details.effectiveFeesDate ?: details.expectedFeesDate) to (details.effectiveFeesDate != null)
                )
            )
            // Repayments are numbered from 1 after the fees row, and that number also picks the
            // plural form of the label.
            details.repayments.forEachIndexed { index, repayment ->
                val position = index + 1
                rows.add(
                    Triple(
                        context.resources.getQuantityString(R.plurals.instant_loan_deadline_position, position, position),
                        repayment.amount,
                        (repayment.effectiveDate ?: repayment.expectedDate) to (repayment.effectiveDate != null)
                    )
                )
            }

            return rows.mapIndexed { index, (label, amount, dateAndDone) ->
                val position = when {
                    // SINGLE is tested first so that a lone fees row isn't marked FIRST. With
                    // three repayments, the four rows read FIRST, INSIDE, INSIDE, LAST.
                    rows.size == 1 -> DeadlineViewModel.Position.SINGLE
                    index == 0 -> DeadlineViewModel.Position.FIRST
                    index == rows.size - 1 -> DeadlineViewModel.Position.LAST
                    else -> DeadlineViewModel.Position.INSIDE
                }
                val (day, month) = dateAndDone.first.toDeadlineDate()
                DeadlineViewModel(
                    label,
                    amount.formatDeadlineAmount(),
                    day,
                    month,
                    dateAndDone.second,
                    position,
                    DeadlineViewModel.Style(backgroundOf(position), R.color.simba_dark_blue, R.drawable.ic_check_empty)
                )
            }
        }

        /**
         * Every position maps to its own background; the rest of the style is the same for all
         * rows.
         */
        private fun backgroundOf(position: DeadlineViewModel.Position): Int = when (position) {
            DeadlineViewModel.Position.FIRST -> R.drawable.background_deadline_first
            DeadlineViewModel.Position.INSIDE -> R.drawable.background_deadline_inside
            DeadlineViewModel.Position.LAST -> R.drawable.background_deadline_last
            DeadlineViewModel.Position.SINGLE -> R.drawable.background_deadline_single
        }

        /**
         * A null or empty date gives an empty string instead of being parsed; otherwise input in
         * yyyy-MM-dd is rewritten as dd/MM/yyyy.
         */
        private fun formatDate(date: String?): String =
            if (date.isNullOrEmpty()) "" else DateHelper.getDateStringFromToPattern(date, DATE_PATTERN, DISPLAY_DATE_PATTERN)
    }
}
