/*
 * Turns three kinds of operations response (account transactions, new card transactions and old
 * card operations) into one list model with a display name, a balance and operations grouped by
 * date. Each companion factory creates an empty instance, fills the name and balance, then hands
 * the raw operations to a matching list builder. Every list builder drops items without a date,
 * sorts them newest first and groups them under a normalised key: per day for account and new card
 * data, per month for old card data. Because groupBy keeps first-seen order, both the map keys and
 * the items inside each group come out newest first. Only the account factory sets pagination.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.content.Context

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.core.network.models.AccountTransactionsPagination
import fr.caldetro.android.customerarea.core.network.models.Pagination
import fr.caldetro.android.customerarea.core.network.models.operations.CardOldOperation
import fr.caldetro.android.customerarea.core.network.models.operations.CardOldOperationsResponse
import fr.caldetro.android.customerarea.core.network.requests.account.AccountTransactionsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.CardTransactionsQuery
import fr.caldetro.android.customerarea.utils.concat

import org.joda.time.DateTime

class OperationListViewModel @VisibleForTesting constructor() {
    var name: String? = null
    var balance: String? = null
    /**
     * Reading this before a factory assigns it throws; every factory here assigns it. Keys are
     * nullable by type, but the builders filter out null dates, so the keys they produce are never
     * null.
     */
    lateinit var operationViewModels: Map<DateTime?, List<OperationViewModel>>
    var pagination: Pagination? = null

    companion object {
        @JvmStatic
        fun buildAccountOperations(
            context: Context,
            name: String?,
            bankName: String?,
            balance: String?,
            operationsResponse: AccountTransactionsQuery.Data,
            currentPage: String
        ): OperationListViewModel {
            val operationList = OperationListViewModel()
            // A null response part turns into an empty map and a count of zero below, not an
            // error.
            val accountTransactions = operationsResponse.getAccountTransactions
            operationList.balance = balance
            operationList.name = concat(name, bankName, " - ")
            operationList.operationViewModels = buildAccountOperationsList(
                context,
                accountTransactions?.operations
            )
            // The count is the size of the raw list, so null entries count here even though
            // mapNotNull later drops them.
            operationList.pagination = AccountTransactionsPagination.create(
                accountTransactions?.hasMoreTransactions90d,
                currentPage,
                accountTransactions?.operations.orEmpty().size
            )
            return operationList
        }

        @JvmStatic
        fun buildNewCardOperations(
            context: Context,
            name: String?,
            balance: String?,
            operationsResponse: CardTransactionsQuery.Data
        ): OperationListViewModel {
            val operationList = OperationListViewModel()
            operationList.balance = balance
            operationList.name = name?.uppercase()
            val cardTransactions = operationsResponse.getCardTransactions
            operationList.operationViewModels = buildAggregNewCardOperationsList(
                context,
                cardTransactions?.filterNotNull()
            )
            return operationList
        }

        @JvmStatic
        fun buildCardOperations(
            context: Context,
            name: String?,
            response: CardOldOperationsResponse
        ): OperationListViewModel {
            val operationList = OperationListViewModel()
            // The card amount arrives in cents and is converted before formatting. If card is
            // null, both arguments passed to buildAmount are null.
            operationList.balance = OperationViewModel.buildAmount(
                OperationViewModel.centsToEuroAmount(response.card?.amount)?.toString(),
                response.card?.sign?.trim()
            )
            operationList.name = name?.uppercase()
            operationList.operationViewModels =
                buildCardOperationsList(context, response.operationList)
            return operationList
        }

        fun buildAccountOperationsList(
            context: Context,
            items: List<AccountTransactionsQuery.Operation?>?
        ): Map<DateTime?, List<OperationViewModel>> {
            // Example: operations at 14:30 and 09:00 on the 17th and one on the 16th give two
            // keys, the 17th first, holding the 14:30 item and then the 09:00 item.
            return items?.mapNotNull { operation -> operation?.let { OperationViewModel.build(context, it) } }
                .orEmpty()
                .filter { it.date != null }
                .sortedByDescending { it.date }
                .groupBy { buildNormalisedDay(it.date) }
        }

        fun buildAggregNewCardOperationsList(
            context: Context,
            items: List<CardTransactionsQuery.GetCardTransaction>?
        ): Map<DateTime?, List<OperationViewModel>> {
            return items?.map { OperationViewModel.build(context, it) }
                .orEmpty()
                .filter { it.date != null }
                .sortedByDescending { it.date }
                .groupBy { buildNormalisedDay(it.date) }
        }

        fun buildCardOperationsList(
            context: Context,
            items: List<CardOldOperation>?
        ): Map<DateTime?, List<OperationViewModel>> {
            // Old card operations are grouped by month: items on the 5th and the 20th of one month
            // share a single key.
            return items?.map { OperationViewModel.build(context, it) }
                .orEmpty()
                .filter { it.date != null }
                .sortedByDescending { it.date }
                .groupBy { buildNormalisedMonth(it.date) }
        }

        @JvmStatic
        fun buildNormalisedMonth(date: DateTime?): DateTime? {
            // toMutableDateTime works on a copy, so the caller's date is unchanged and its time
            // zone is kept. For example, 14:30 on the 17th becomes 00:00 on the 1st of the same
            // month.
            return date?.toMutableDateTime()?.apply {
                dayOfMonth = 1
                hourOfDay = 0
                minuteOfHour = 0
                secondOfMinute = 0
                millisOfSecond = 0
            }?.toDateTime()
        }

        @JvmStatic
        fun buildNormalisedDay(date: DateTime?): DateTime? {
            // This clears the whole time of day and keeps the date, so
            // operations are grouped per day: 14:30 on the 17th becomes 00:00 on the 17th.
            return date?.toMutableDateTime()?.apply {
                hourOfDay = 0
                minuteOfHour = 0
                secondOfMinute = 0
                millisOfSecond = 0
            }?.toDateTime()
        }
    }
}
