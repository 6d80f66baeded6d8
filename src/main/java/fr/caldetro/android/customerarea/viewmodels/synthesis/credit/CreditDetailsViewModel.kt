/*
 * Turns credit data from the loan, loan-details and revolving-loan queries into one screen model:
 * a header, an ordered list of title/label rows, an optional list of operations and a title. Each
 * of the three build overloads in the companion fills those fields from a different source, and
 * calls a per-kind row builder. All row builders share the same steps: format each value with
 * buildAmount, buildRate, getDateWithFormat or the borrower helpers, then hand it to
 * checkAndAddField, which drops null or empty values. As a result a missing value removes its row,
 * and the list keeps the order in which rows were added.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.credit

import android.content.Context

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.utils.capitalize
import fr.caldetro.android.customerarea.core.network.models.credit.LoanContractWrapper
import fr.caldetro.android.customerarea.core.network.requests.credit.CreditWsHelper
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery
import fr.caldetro.android.customerarea.models.transverse.TitleLabel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel

import java.util.Locale

import org.joda.time.format.ISODateTimeFormat

/**
 * Plain holder of the four display values, filled only through the companion build methods; fields
 * left unset stay null.
 */
open class CreditDetailsViewModel {

    /**
     * Header model, built by the CreditHeaderViewModel.build overload that matches each entry
     * point.
     */
    var headerViewModel: CreditHeaderViewModel? = null
    /**
     * Rows in display order; stays null when the second build overload gets no loan details or an
     * unknown credit type.
     */
    var infoList: List<TitleLabel>? = null
    /**
     * Only the revolving-loan build sets this; the other two build overloads leave it null.
     */
    var transactions: List<OperationViewModel>? = null
    /**
     * Screen title: the product label, the label from CreditWsHelper, or a fixed string for
     * revolving credit.
     */
    var title: String? = null

    companion object {

        @JvmStatic
        fun build(context: Context, wsCredit: LoansQuery.Contract?, loanDetails: LoanDetailsQuery.GetLoanDetails?): CreditDetailsViewModel {
            // Aggregated path: the loan contract and its details both may be null, in which case
            // the rows list is empty and the title is null.
            val result = CreditDetailsViewModel()
            result.headerViewModel = CreditHeaderViewModel.build(context, wsCredit, loanDetails)
            result.infoList = buildAggregatedInfo(context, wsCredit, loanDetails)
            result.title = wsCredit?.productLabel
            return result
        }

        @JvmStatic
        fun build(context: Context, creditType: Int, creditDetail: LoanDetailsQuery.GetLoanDetails?, contract: LoanContractWrapper): CreditDetailsViewModel {
            // Contract path: the header and title are always set, and the rows only when
            // creditDetail is present.
            val result = CreditDetailsViewModel()
            result.headerViewModel = CreditHeaderViewModel.build(context, creditDetail, contract)
            result.title = CreditWsHelper.getLibelleProduct(contract)
            creditDetail?.let {
                // Type codes pick the row layout: 1 overdraft, 3 pro, 4 personal, 5 immo, 6 other;
                // any other code (2 included) gives null rows.
                result.infoList = when (creditType) {
                    1 -> buildOverdraftInfo(context, creditDetail, contract)
                    3 -> buildProInfo(context, creditDetail, contract)
                    4 -> buildPersonalInfo(context, creditDetail, contract)
                    5 -> buildImmoInfo(context, creditDetail, contract)
                    6 -> buildOtherInfo(context, creditDetail, contract)
                    else -> null
                }
            }
            return result
        }

        @JvmStatic
        fun build(context: Context, accessRightManager: AccessRightManager, response: RevolvingLoansQuery.Data): CreditDetailsViewModel {
            val result = CreditDetailsViewModel()
            // Only the first revolving loan in the response is used; a null list or wrapper gives
            // a null loan, which the header builder receives as is.
            val revolvingLoan = response.getRevolvingLoans?.revolvingLoans?.get(index = 0)
            result.headerViewModel = CreditHeaderViewModel.build(context, accessRightManager, revolvingLoan)
            result.infoList = buildRenewableInfo(context, response)
            // The same first loan is read again for the operation list, so header, rows and
            // transactions all describe one loan.
            result.transactions =
                buildTransactionList(context, response.getRevolvingLoans?.revolvingLoans?.get(index = 0))
            result.title = context.getString(R.string.renewable_credit_title)
            return result
        }

        /**
         * Rows for code 5, in order: situation date, initial amount, remaining capital, next due
         * (date in title, amount as label), rate, end date, linked account, borrowers.
         */
        fun buildImmoInfo(context: Context, creditDetail: LoanDetailsQuery.GetLoanDetails, contract: LoanContractWrapper): List<TitleLabel> {
            val data = mutableListOf<TitleLabel>()

            val dateString = getDateWithFormat(creditDetail.lastUpdate)
            data.checkAndAddField(context.getString(R.string.credit_detail_situation_date), dateString)
            // Interpolation turns a null amount into the text "null", which buildAmount maps to ""
            // so that checkAndAddField skips the row.
            val initialAmount = buildAmount("${contract.amount}", contract.currency)
            data.checkAndAddField(context.getString(R.string.credit_detail_loan_amount), initialAmount)
            val remainingCapitalAmount = buildAmount("${creditDetail.outstandingCapital}", contract.currency)
            data.checkAndAddField(context.getString(R.string.synthesis_credit_personal_header_title), remainingCapitalAmount)
            val nextDueDateString = getDateWithFormat(creditDetail.nextDueDate)
            // The due date goes into the row title rather than the label, so the row still shows
            // when only the amount is known.
            val nextDueDateTitle = buildNextDeadlineTitle(context, nextDueDateString)
            val nextDueDateAmount = buildAmount("${creditDetail.nextDueDateAmount}", contract.currency)
            data.checkAndAddField(nextDueDateTitle, nextDueDateAmount)
            data.checkAndAddField(context.getString(R.string.credit_detail_nominal_rate), buildRate(creditDetail.eir))
            val endDateString = getDateWithFormat(creditDetail.finalDueDate)
            data.checkAndAddField(context.getString(R.string.credit_detail_loan_end_date), endDateString)
            data.checkAndAddField(context.getString(R.string.credit_detail_linked_account), buildLinkedAccount(contract))
            data.checkAndAddField(context.getString(R.string.credit_detail_borrowers), buildBorrowers(creditDetail.borrowers))
            return data
        }

        /**
         * Rows for code 6: same as the immo layout minus the situation date and the remaining
         * capital.
         */
        fun buildOtherInfo(context: Context, creditDetail: LoanDetailsQuery.GetLoanDetails, contract: LoanContractWrapper): List<TitleLabel> {
            val data = mutableListOf<TitleLabel>()
            val initialAmount = buildAmount("${contract.amount}", contract.currency)
            data.checkAndAddField(context.getString(R.string.credit_detail_loan_amount), initialAmount)

            val nextDueDateString = getDateWithFormat(creditDetail.nextDueDate)
            val nextDueDateTitle = buildNextDeadlineTitle(context, nextDueDateString)
            val nextDueDateAmount = buildAmount("${creditDetail.nextDueDateAmount}", contract.currency)
            data.checkAndAddField(nextDueDateTitle, nextDueDateAmount)
            data.checkAndAddField(context.getString(R.string.credit_detail_nominal_rate), buildRate(creditDetail.eir))

            val endDateString = getDateWithFormat(creditDetail.finalDueDate)
            data.checkAndAddField(context.getString(R.string.credit_detail_loan_end_date), endDateString)
            data.checkAndAddField(context.getString(R.string.credit_detail_linked_account), buildLinkedAccount(contract))
            data.checkAndAddField(context.getString(R.string.credit_detail_borrowers), buildBorrowers(creditDetail.borrowers))

            return data
        }

        /**
         * Rows for code 4: the next payment title never carries a date, and there is no end date
         * row.
         */
        fun buildPersonalInfo(
            context: Context,
            creditDetail: LoanDetailsQuery.GetLoanDetails,
            contract: LoanContractWrapper
        ): List<TitleLabel> {
            val data = mutableListOf<TitleLabel>()

            val situationAtString = getDateWithFormat(creditDetail.lastUpdate)
            data.checkAndAddField(context.getString(R.string.credit_detail_situation_date), situationAtString)
            val initialAmount = buildAmount("${contract.amount}", contract.currency)
            data.checkAndAddField(context.getString(R.string.credit_detail_loan_amount), initialAmount)
            val remainingCapital = buildAmount("${creditDetail.outstandingCapital}", contract.currency)
            data.checkAndAddField(context.getString(R.string.synthesis_credit_personal_header_title), remainingCapital)

            val nextDueDateAmount = buildAmount("${creditDetail.nextDueDateAmount}", contract.currency)
            data.checkAndAddField(context.getString(R.string.credit_detail_next_monthly), nextDueDateAmount)
            data.checkAndAddField(context.getString(R.string.credit_detail_nominal_rate), buildRate(creditDetail.eir))
            data.checkAndAddField(context.getString(R.string.credit_detail_linked_account), buildLinkedAccount(contract))
            data.checkAndAddField(context.getString(R.string.credit_detail_borrowers), buildBorrowers(creditDetail.borrowers))

            return data
        }

        /**
         * Rows for code 3: shows the sum owed instead of the remaining capital, puts the next due
         * date and its amount on two separate rows, and ends with the expiration date.
         */
        fun buildProInfo(context: Context, creditDetail: LoanDetailsQuery.GetLoanDetails, contract: LoanContractWrapper): List<TitleLabel> {
            val data = mutableListOf<TitleLabel>()

            val situationDateString = getDateWithFormat(creditDetail.lastUpdate)
            data.checkAndAddField(context.getString(R.string.credit_detail_situation_date), situationDateString)
            val initialAmount = buildAmount("${contract.amount}", contract.currency)
            data.checkAndAddField(context.getString(R.string.credit_detail_loan_amount), initialAmount)
            val sumOwed = buildAmount("${creditDetail.sumOwed}", contract.currency)
            data.checkAndAddField(context.getString(R.string.credit_detail_loan_sum_owed), sumOwed)
            val nextDueDateString = getDateWithFormat(creditDetail.nextDueDate)
            data.checkAndAddField(context.getString(R.string.credit_detail_next_deadline), nextDueDateString)
            val nextDueDateAmount = buildAmount("${creditDetail.nextDueDateAmount}", contract.currency)
            data.checkAndAddField(context.getString(R.string.credit_detail_amount_next_deadline), nextDueDateAmount)
            data.checkAndAddField(context.getString(R.string.credit_detail_nominal_rate), buildRate(creditDetail.eir))

            val expirationDateString = getDateWithFormat(creditDetail.expirationDate)
            data.checkAndAddField(context.getString(R.string.credit_detail_expiration_date), expirationDateString)
            data.checkAndAddField(context.getString(R.string.credit_detail_linked_account), buildLinkedAccount(contract))
            data.checkAndAddField(context.getString(R.string.credit_detail_borrowers), buildBorrowers(creditDetail.borrowers))

            return data
        }

        /**
         * Rows for code 1: only the final due date, the rate and the linked account.
         */
        fun buildOverdraftInfo(context: Context, credit: LoanDetailsQuery.GetLoanDetails, contract: LoanContractWrapper): List<TitleLabel> {
            val data = mutableListOf<TitleLabel>()
            val deadline = getDateWithFormat(credit.finalDueDate)
            data.checkAndAddField(context.getString(R.string.credit_detail_deadline), deadline)
            data.checkAndAddField(context.getString(R.string.credit_detail_nominal_rate), buildRate(credit.eir))
            // buildLinkedAccount never returns an empty string, so this row is always added.
            data.checkAndAddField(context.getString(R.string.credit_detail_linked_account), buildLinkedAccount(contract))

            return data
        }

        /**
         * Unlike the contract path, amounts here go straight to formatAmountSpaceAndDecimalsV2
         * without the "null" text check, and each detail row is skipped up front when its source
         * value is null.
         */
        fun buildAggregatedInfo(context: Context, credit: LoansQuery.Contract?, loanDetails: LoanDetailsQuery.GetLoanDetails?): List<TitleLabel> {
            val data = mutableListOf<TitleLabel>()
            credit?.let {
                // Amount row uses the contract's own currency; later rows reuse it through
                // it.currency.
                val buildedAmount = AmountHelper.formatAmountSpaceAndDecimalsV2(it.amount, it.currency, false)
                data.checkAndAddField(context.getString(R.string.credit_detail_loan_amount), buildedAmount)
                loanDetails?.nextDueDate?.let { nextDate ->
                    val buildedDate = try {
                        // ISO date-time text is parsed and rewritten as day/month/four-digit year;
                        // bad text throws IllegalArgumentException, giving a null label and no
                        // row.
                        val dateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(nextDate)
                        dateTime?.toString("dd/MM/yyyy")
                    } catch (e: IllegalArgumentException) {
                        null // Prevent crash with wrong date format
                    }
                    data.checkAndAddField(context.getString(R.string.credit_detail_next_deadline), buildedDate)
                }
                loanDetails?.nextDueDateAmount?.let { amount ->
                    val nextPriceAmount = AmountHelper.formatAmountSpaceAndDecimalsV2(amount, it.currency, false)
                    data.checkAndAddField(context.getString(R.string.credit_detail_amount_next_deadline), nextPriceAmount)
                }
                // Uses the plain rate title, not the nominal-rate title used by the contract
                // builders.
                loanDetails?.eir?.let { eir ->
                    data.checkAndAddField(context.getString(R.string.credit_detail_rate), buildRate(eir))
                }
                loanDetails?.startDate?.let { startDate ->
                    val buildedDate = try {
                        val dateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(startDate)
                        dateTime?.toString("dd/MM/yyyy")
                    } catch (e: IllegalArgumentException) {
                        null // prevent crash with wrong date format
                    }
                    data.checkAndAddField(context.getString(R.string.credit_detail_loan_begin_date), buildedDate)
                }
            }
            return data
        }

        /**
         * Builds one OperationViewModel per movement, keeping their order; a null loan or null
         * movements give an empty list.
         */
        fun buildTransactionList(context: Context, credit: RevolvingLoansQuery.RevolvingLoan?): MutableList<OperationViewModel> {
            val transactions = mutableListOf<OperationViewModel>()
            credit?.movements?.forEach {
                val transaction = OperationViewModel.build(context, it)
                transactions.add(transaction)
            }
            return transactions
        }

        /**
         * The currency is fixed to EUR here, and the last-update and last-due dates are added as
         * received, without date reformatting.
         */
        fun buildRenewableInfo(context: Context, response: RevolvingLoansQuery.Data): List<TitleLabel> {
            val data = mutableListOf<TitleLabel>()
            val loan = response.getRevolvingLoans?.revolvingLoans?.get(index = 0)
            loan?.let {
                val lastUpdatedDate = loan.lastUpdate
                data.checkAndAddField(context.getString(R.string.credit_detail_situation_date), lastUpdatedDate)
                val amountTotal: String? = buildAmount("${loan.amount}", currency = "EUR")
                data.checkAndAddField(context.getString(R.string.credit_detail_loan_amount), amountTotal)
                // The name holds the formatted next payment amount, not a date.
                val nextDueDate: String? = buildAmount("${loan.nextDueDateAmount}", currency = "EUR")
                data.checkAndAddField(context.getString(R.string.credit_detail_next_monthly), nextDueDate)
                val lastDueDate = loan.lastDueDate
                data.checkAndAddField(context.getString(R.string.credit_detail_latest_deadline), lastDueDate)
                // Always adds this row, since the concatenation is never empty.
                val linkedAccount = buildLinkedAccount(loan)
                data.checkAndAddField(context.getString(R.string.credit_detail_linked_account), linkedAccount)
                val borrowers = buildBorrowersNameForRevolvingCredit(loan.borrower)
                data.checkAndAddField(context.getString(R.string.credit_detail_borrowers), borrowers)
            }
            return data
        }

        /**
         * Only the first two list entries are read: index 0 is the borrower, index 1 the
         * co-borrower when the list has more than one item; later entries are ignored.
         */
        fun buildBorrowersNameForRevolvingCredit(borrowers: List<RevolvingLoansQuery.Borrower?>): String? {
            val coBorrowerFirstName: String?
            val coBorrowerName: String?

            if (borrowers.size > 1) {
                coBorrowerFirstName = borrowers[1]?.firstName
                coBorrowerName = borrowers[1]?.lastName
            } else {
                coBorrowerFirstName = null
                coBorrowerName = null
            }

            return buildBorrowers(
                borrowerName = borrowers[0]?.lastName,
                borrowerFirstName = borrowers[0]?.firstName,
                coBorrowerName = coBorrowerName,
                coBorrowerFirstName = coBorrowerFirstName
            )
        }

        // Add title if there is data for this one else do nothing
        fun MutableList<TitleLabel>.checkAndAddField(title: String, label: String?) {
            // A null or empty label means the row has nothing to show, so no TitleLabel is added;
            // the title is never checked.
            if (label.isNullOrEmpty()) {
                return
            }

            add(TitleLabel(title, label))
        }

        fun buildNextDeadlineTitle(context: Context, nextDeadline: String?): String {
            // With a date, the resource takes it as a format argument; with null or empty text,
            // the plain title is used.
            return if (!nextDeadline.isNullOrEmpty()) {
                context.getString(R.string.credit_detail_next_monthly_date, nextDeadline)
            } else {
                context.getString(R.string.credit_detail_next_monthly)
            }
        }

        fun buildAmount(amount: String?, currency: String?): String {
            // The "null" check catches callers that interpolate a null number, so "${x}" with x
            // null yields "" instead of a formatted "null".
            return if (!amount.isNullOrEmpty() && amount != "null") {
                // Falls back to EUR when currency is null, and to "" when the helper returns null.
                AmountHelper.formatAmountSpaceAndDecimals(amount, currency ?: "EUR", false) ?: ""
            } else {
                ""
            }
        }

        fun buildLinkedAccount(contract: LoanContractWrapper): String {
            // Layout is branch, a space, then account and key letter with no gap; for branch
            // "123", account "456" and key "A" the result is "123 456A".
            return contract.branch + " " + contract.account + contract.keyLetter
        }

        fun buildLinkedAccount(revolvingLoan: RevolvingLoansQuery.RevolvingLoan): String {
            return revolvingLoan.branch + " " + revolvingLoan.account + revolvingLoan.keyLetter
        }

        fun buildRate(nominalRate: Double?): String {
            // Locale.FRANCE gives a comma decimal and "%%" a literal percent: 2.5 becomes "2,50
            // %"; null gives "" so the row is dropped.
            return nominalRate?.let { String.format(Locale.FRANCE, "%.2f %%", it) } ?: ""
        }

        fun buildBorrowers(
            borrowerName: String?,
            borrowerFirstName: String?,
            coBorrowerName: String?,
            coBorrowerFirstName: String?
        ): String? {

            // Each name is built first, then combined: if only one side has a name it is used
            // alone; if both do they are joined as "borrower, co-borrower".
            var borrowers: String? = buildBorrowerName(borrowerFirstName, borrowerName)
            val coBorrowers: String? = buildBorrowerName(coBorrowerFirstName, coBorrowerName)

            // When neither side has a name, the outer check fails and the function returns the
            // borrower value unchanged, which may be null or empty.
            if (!borrowers.isNullOrEmpty() || !coBorrowers.isNullOrEmpty()) {
                when {
                    borrowers.isNullOrEmpty() -> borrowers = coBorrowers
                    !coBorrowers.isNullOrEmpty() -> borrowers = "$borrowers, $coBorrowers"
                }
            }

            return borrowers
        }

        /**
         * Joins the names from the list, adding ", " before a name only when its index is above
         * zero; entries without a name are skipped, and a null list gives "".
         */
        fun buildBorrowers(borrowerList: List<LoanDetailsQuery.Borrower?>?): String {
            return StringBuilder().apply {
                borrowerList?.forEachIndexed { index, borrower ->
                    val borrowerName = buildBorrowerName(borrower?.firstName, borrower?.lastName)

                    if (!borrowerName.isNullOrEmpty()) {
                        if (index > 0) {
                            append(", ")
                            append(borrowerName)
                        } else {
                            append(borrowerName)
                        }
                    }
                }
            }.toString()
        }

        /**
         * Each part is lowercased with the default locale before capitalize; when both parts are
         * set, the last name comes first, then the first name.
         */
        fun buildBorrowerName(firstName: String?, name: String?): String? {
            val locale = Locale.getDefault()
            return when {
                firstName.isNullOrEmpty() -> {
                    // With no first name the result is the last name alone, or null when that is
                    // null too.
                    name?.lowercase(locale)?.capitalize(locale)
                }
                name.isNullOrEmpty() -> {
                    firstName.lowercase(locale).capitalize(locale)
                }
                else -> { // both are set
                    "${name.lowercase(locale).capitalize(locale)} ${firstName.lowercase(locale).capitalize(locale)}"
                }
            }
        }

        /**
         * Returns null for null, empty or unparsable input, so the caller's row is dropped; the
         * Joda parser takes a date with or without a time part.
         */
        fun getDateWithFormat(date: String?): String? {
            var finalDate: String? = null

            if (!date.isNullOrEmpty()) {
                // Prevent crash with wrong date format
                try {
                    // Output pattern is two-digit day, two-digit month and four-digit year,
                    // separated by slashes.
                    finalDate = ISODateTimeFormat.dateTimeParser().parseDateTime(date)?.toString("dd/MM/yyyy")
                } catch (e: IllegalArgumentException) {
                }
            }

            return finalDate
        }
    }
}
