package fr.caldetro.android.customerarea.models.synthesis.credit

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditTimeLineViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditViewModel
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * One credit on the due-dates timeline of the credits tab: what identifies the credit for the
 * details request (ids, source and product codes, branch and account), the bank it belongs to, and
 * once completed from the details, the amount and date of its next due date.
 */
class CreditTimeLine() : Parcelable {

    var creditId: String? = null
    var type: Int = 0
    var sourceCode: String? = null
    var productCode: String? = null
    var branch: String? = null
    var account: String? = null
    var currency: String? = null
    var bankLabel: String? = null
    var bankColor: Int = 0
    private var lcl: Boolean = false

    /** Formatted amount of the next due date. */
    var amount: String? = null

    /** Next due date, in milliseconds (UTC midnight). */
    var date: Long? = null

    fun isLCL(): Boolean = lcl

    /** Completed: it has a due date and an amount to show. */
    fun isDisplay(): Boolean = date != null && !amount.isNullOrEmpty()

    /** Completed and not already past. */
    val isValidForDisplay: Boolean
        get() = isDisplay() && date!! >= LocalDate.now().toDateTimeAtStartOfDay(DateTimeZone.UTC).millis

    /**
     * Fills the next due date of a loan from its details; the currency is the contract's.
     */
    fun complete(loanDetails: LoanDetailsQuery.GetLoanDetails?, currency: String?): CreditTimeLine {
        this.currency = currency
        loanDetails?.nextDueDateAmount?.let { amount = AmountHelper.formatAmountSpaceAndDecimals(it, currency ?: DEFAULT_CURRENCY) }
        date = parseDate(loanDetails?.nextDueDate)
        return this
    }

    /**
     * Fills the due date of a revolving credit: the amount of its next due date, on the date of
     * its last one.
     */
    fun complete(revolvingLoan: RevolvingLoansQuery.RevolvingLoan?): CreditTimeLine {
        revolvingLoan?.let {
            amount = AmountHelper.formatAmountSpaceAndDecimals(it.nextDueDateAmount, currency ?: DEFAULT_CURRENCY)
            date = parseDate(it.lastDueDate, "dd/MM/yyyy")
        }
        return this
    }

    constructor(parcel: Parcel) : this() {
        creditId = parcel.readString()
        type = parcel.readInt()
        sourceCode = parcel.readString()
        productCode = parcel.readString()
        branch = parcel.readString()
        account = parcel.readString()
        currency = parcel.readString()
        bankLabel = parcel.readString()
        bankColor = parcel.readInt()
        lcl = parcel.readInt() > 0
        amount = parcel.readString()
        date = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creditId)
        parcel.writeInt(type)
        parcel.writeString(sourceCode)
        parcel.writeString(productCode)
        parcel.writeString(branch)
        parcel.writeString(account)
        parcel.writeString(currency)
        parcel.writeString(bankLabel)
        parcel.writeInt(bankColor)
        parcel.writeInt(if (lcl) 1 else 0)
        parcel.writeString(amount)
        parcel.writeValue(date)
    }

    override fun describeContents() = 0

    companion object {
        private const val DEFAULT_CURRENCY = "EUR"
        private const val DATE_PATTERN = "yyyy-MM-dd"

        @JvmField
        val CREATOR: Parcelable.Creator<CreditTimeLine> = object : Parcelable.Creator<CreditTimeLine> {
            override fun createFromParcel(parcel: Parcel) = CreditTimeLine(parcel)

            override fun newArray(size: Int): Array<CreditTimeLine?> = arrayOfNulls(size)
        }

        /**
         * One timeline item per credit that may appear on the timeline, with its bank's label and
         * color.
         */
        @JvmStatic
        fun buildFromEntries(entries: Set<Map.Entry<SynthesisBankViewModel, List<CreditViewModel>>>?): List<CreditTimeLine> {
            val result = mutableListOf<CreditTimeLine>()
            entries?.forEach { (bank, credits) ->
                credits.filter { CreditTimeLineViewModel.canAddCreditInTimeLine(it) }.forEach { credit ->
                    result.add(CreditTimeLine().apply {
                        creditId = credit.id
                        type = credit.creditType
                        lcl = credit.isLcl
                        sourceCode = credit.contract?.sourceCode
                        productCode = credit.contract?.productCode
                        branch = credit.contract?.branch
                        account = credit.contract?.account
                        currency = credit.contract?.currency
                        bankLabel = bank.label
                        bankColor = bank.color ?: 0
                    })
                }
            }
            return result
        }

        private fun parseDate(date: String?, pattern: String = DATE_PATTERN): Long? =
            if (date.isNullOrEmpty()) null
            else try {
                LocalDate.parse(date, DateTimeFormat.forPattern(pattern)).toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
            } catch (e: IllegalArgumentException) {
                null
            }
    }
}
