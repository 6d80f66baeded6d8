/*
 * Builds the ordered list of detail rows shown for one account transaction from the network
 * transaction details, the account view model and the operation view model. The companion's build
 * fills the row list through buildDetailsItems and then sets the direct-debit flag.
 * buildDetailsItems picks which rows appear, and in what order, from the account's isLcl flag.
 * Each build* helper returns null when its source value is missing or empty, and that row is then
 * skipped. Each row is wrapped with an integer: 0 for plain text rows, 1 for the amount, 2 for the
 * account and 3 for the read-more row.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.content.Context
import android.text.TextUtils
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.network.requests.account.AccountTransactionDetailsQuery.Amount
import fr.caldetro.android.customerarea.core.network.requests.account.AccountTransactionDetailsQuery.GetAccountTransactionDetails
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.models.transverse.AccountTrigramLabel
import fr.caldetro.android.customerarea.models.transverse.TitleLabel
import org.joda.time.DateTime

class OperationDetailsViewModel {

    /**
     * Only build sets this flag; a view model created directly keeps false.
     */
    var isDirectDebit = false
    /**
     * Assigned only in build, so reading it on an instance made with the constructor throws
     * UninitializedPropertyAccessException.
     */
    lateinit var operationDetailsViewModel: List<ItemWrapper<out Any>>

    companion object {
        const val MINUS = "-"

        @JvmStatic
        fun build(context: Context, operation: GetAccountTransactionDetails, accountViewModel: SynthesisAccountViewModel?, operationViewModel: OperationViewModel?): OperationDetailsViewModel {
            val viewModel = OperationDetailsViewModel()
            viewModel.operationDetailsViewModel = buildDetailsItems(context, operation, accountViewModel, operationViewModel)
            // The match is a case-sensitive substring search, and a null nature gives false.
            viewModel.isDirectDebit = operation.nature?.contains("PRELVT") ?: false
            return viewModel
        }

        fun buildDetailsItems(context: Context, operation: GetAccountTransactionDetails, accountViewModel: SynthesisAccountViewModel?, operationViewModel: OperationViewModel?): List<ItemWrapper<out Any>> {
            val ret = mutableListOf<ItemWrapper<out Any>>()
            // A null accountViewModel or a null isLcl falls to the else branch, and that branch
            // never produces the type row.
            if (accountViewModel?.isLcl == true) {
                buildAmount(context, operation.amount)?.let { ret.add(it) }
                buildType(context, operation.nature)?.let { ret.add(it) }
                buildDateExecution(context, operationViewModel?.date)?.let { ret.add(it) }
                buildAccount(context, accountViewModel, operation.amount)?.let { ret.add(it) }
                // Null entries are removed here before the list overload of buildComments joins
                // the remaining labels.
                buildComments(context, operation.additionalLabels?.filterNotNull())?.let { ret.add(it) }
            } else {
                buildAmount(context, operation.amount)?.let { ret.add(it) }
                buildDateExecution(context, operationViewModel?.date)?.let { ret.add(it) }
                buildAccount(context, accountViewModel, operation.amount)?.let { ret.add(it) }
                buildCheckBookNumber(context, operation.checkNumber)?.let { ret.add(it) }
                // This branch uses the String overload on notes, not additionalLabels.
                buildComments(context, operation.notes)?.let { ret.add(it) }
            }
            val operationCode = operation.movementCodeType
            // faqFlag is nullable, so only an explicit true passes; the movement code must also be
            // non-null and non-empty.
            if (operation.faqFlag == true && !operationCode.isNullOrEmpty()) {
                // The code is stored on the operation view model as a side effect; the read-more
                // row is still added when operationViewModel is null.
                operationViewModel?.operationCode = operation.movementCodeType
                // The read-more row always comes last, after the rows from either branch.
                ret.add(buildReadMore())
            }

            return ret
        }

        fun buildType(context: Context, operationType: String?): ItemWrapper<TitleLabel>? {
            // TextUtils.isEmpty is true for both null and "", but a whitespace-only type still
            // produces a row.
            return if (!TextUtils.isEmpty(operationType)) {
                ItemWrapper(
                    0, TitleLabel(
                        context.getString(fr.caldetro.android.customerarea.R.string.operation_type),
                        operationType
                    )
                )
            } else {
                null
            }
        }

        fun buildCheckBookNumber(context: Context, operationCheckNumber: String?): ItemWrapper<TitleLabel>? {
            return if (!TextUtils.isEmpty(operationCheckNumber)) {
                ItemWrapper(
                    0, TitleLabel(
                        context.getString(fr.caldetro.android.customerarea.R.string.operation_check_number),
                        operationCheckNumber
                    )
                )
            } else {
                null
            }
        }

        fun buildDateExecution(context: Context, date: DateTime?): ItemWrapper<TitleLabel>? {
            return if (date != null) {
                // The fixed pattern gives a two-digit day and month and a four-digit year,
                // separated by slashes.
                try {
                    ItemWrapper(
                        0, TitleLabel(
                            context.getString(fr.caldetro.android.customerarea.R.string.operation_date_execution),
                            date.toString("dd/MM/yyyy")
                        )
                    )
                } catch (_: IllegalArgumentException) {
                    null
                }

            } else {
                null
            }
        }

        fun buildComments(context: Context, operationComments: String?): ItemWrapper<TitleLabel>? {
            return if (!TextUtils.isEmpty(operationComments)) {
                ItemWrapper(
                    0,
                    TitleLabel(context.getString(fr.caldetro.android.customerarea.R.string.detail), operationComments)
                )
            } else {
                null
            }
        }

        // Empty entries are removed, the rest are joined with the platform line separator, and the
        // result is trimmed, so ["A", "", "B"] becomes "A" and "B" on separate lines.
        fun buildComments(context: Context, operationComments: List<String>?): ItemWrapper<TitleLabel>? {
            return if (!operationComments.isNullOrEmpty()) {
                ItemWrapper(0,
                    TitleLabel(
                        context.getString(fr.caldetro.android.customerarea.R.string.detail),
                        operationComments.filter { it.isNotEmpty() }.joinToString(separator = System.lineSeparator()).trim()
                    )
                )
            } else {
                null
            }
        }

        // A null amount yields no row; otherwise the value and currency are formatted by
        // AmountHelper.
        fun buildAmount(context: Context, amount: Amount?): ItemWrapper<TitleLabel>? {
            return if (amount == null) {
                null
            } else ItemWrapper(
                1, TitleLabel(
                    context.getString(fr.caldetro.android.customerarea.R.string.transfert_montant),
                    AmountHelper.formatAmountSpaceAndDecimals(amount.value, amount.currency, true)
                )
            )

        }

        fun buildAccount(context: Context, accountViewModel: SynthesisAccountViewModel?, amount: Amount?): ItemWrapper<AccountTrigramLabel>? {
            // No account row is made without a view model or without a displayed account number.
            return if (accountViewModel == null || TextUtils.isEmpty(accountViewModel.displayedAccountNumber)) {
                null
            } else {
                ItemWrapper(
                    2,
                    AccountTrigramLabel(
                        buildTitle(context, amount), accountViewModel.displayedAccountNumber, "", accountViewModel.trigramColor
                    )
                )
            }
        }

        fun buildTitle(context: Context, amount: Amount?): String {
            // Leading spaces are trimmed before checking for the minus sign, so " -12.50" gives
            // the debited title, while "12.50" or a null amount gives the credited title.
            val isDebit = amount?.value?.trim()?.startsWith(MINUS, true) == true
            return if (isDebit) {
                context.getString(R.string.account_debited)
            } else {
                context.getString(R.string.account_credited)
            }
        }

        fun buildReadMore(): ItemWrapper<TitleLabel> {
            // This row carries only the integer 3 and no TitleLabel.
            return ItemWrapper(3)
        }
    }
}
