/*
 * Turns card, account and revolving-loan records into parcelable row models, each with a euro
 * amount string, a label, a parsed date, a two-line styled date and a resolved colour. Each build
 * overload starts from an empty instance and fills it through the shared helpers. Amounts go
 * through buildAmount or AmountHelper, dates through buildDate and then buildFormattedDate, and
 * colours through buildAmountColor or buildBalanceColor. The same helpers also fill an
 * UnpaidViewModel. Instances are written to and read from a Parcel field by field in one fixed
 * order.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.models.unpaid.UnpaidDetail
import fr.caldetro.android.customerarea.core.common.utils.capitalize
import fr.caldetro.android.customerarea.core.network.models.operations.CardOldOperation
import fr.caldetro.android.customerarea.core.network.requests.account.AccountTransactionsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.CardTransactionsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery
import fr.caldetro.android.customerarea.utils.KParcelable
import fr.caldetro.android.customerarea.utils.readDateTime
import fr.caldetro.android.customerarea.utils.writeDateTime
import fr.caldetro.android.customerarea.viewmodels.unpaid.UnpaidViewModel

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

open class OperationViewModel : KParcelable {

    var id: String? = null

    /**
     * The default is a colour resource id, but every build overload replaces it with a colour
     * value resolved through the Context, so this Int can hold either kind.
     */
    @ColorRes
    var amountColor: Int = R.color.simba_dark_blue
    var date: DateTime? = null
    /**
     * This is not written to the parcel, so an instance recreated from a Parcel has it null.
     */
    var formattedDate: SpannableString? = null
    var label: String? = null
    var amount: String? = null
    var detailsAvailable: Boolean = false
    var isRecorded: Boolean = true
    var operationCode: String? = null

    @VisibleForTesting
    constructor()

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side alone
     * shifts every later field. Booleans travel as ints, and any non-zero value reads as true.
     */
    constructor(parcel: Parcel) {
        id = parcel.readString()
        date = readDateTime(parcel)
        label = parcel.readString()
        amount = parcel.readString()
        amountColor = parcel.readInt()
        detailsAvailable = parcel.readInt() != 0
        isRecorded = parcel.readInt() != 0
        operationCode = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        writeDateTime(dest, date)
        dest.writeString(label)
        dest.writeString(amount)
        dest.writeInt(amountColor)
        dest.writeInt(if (detailsAvailable) 1 else 0)
        dest.writeInt(if (isRecorded) 1 else 0)
        dest.writeString(operationCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationViewModel> = object : Parcelable.Creator<OperationViewModel> {
            override fun createFromParcel(source: Parcel): OperationViewModel = OperationViewModel(source)

            override fun newArray(size: Int): Array<OperationViewModel?> = arrayOfNulls(size)
        }

        /**
         * Leaves id unset; amountColor is a colour resolved through the Context.
         */
        @JvmStatic
        fun build(
                context: Context,
                operation: CardTransactionsQuery.GetCardTransaction,
        ) = OperationViewModel().apply {
            this.amount = AmountHelper.formatAmountSpaceAndDecimals(operation.amount?.value, operation.amount?.currency, true)
            this.label = operation.label
            this.date = buildDate(operation.bookingDate)
            this.formattedDate = buildFormattedDate(this.date, "dd", "EEE")
            this.amountColor = buildAmountColor(context, this.amount)
        }

        /**
         * Only this overload copies an id, the details flag and the recorded state. A null
         * isAccounted or areDetailsAvailable counts as false, and an unaccounted operation gets
         * the grey colour.
         */
        @JvmStatic
        fun build(
                context: Context,
                operation: AccountTransactionsQuery.Operation,
        ) = OperationViewModel().apply {
            this.id = operation.id
            this.amount = AmountHelper.formatAmountSpaceAndDecimals(operation.amount?.value, operation.amount?.currency, true)
            this.label = operation.label
            this.date = buildDate(operation.bookingDate)
            this.formattedDate = buildFormattedDate(this.date, "dd", "EEE")
            this.amountColor = buildBalanceColor(context, operation.isAccounted == true)
            this.detailsAvailable = operation.areDetailsAvailable?: false
            this.isRecorded = operation.isAccounted == true
        }

        @JvmStatic
        fun build(context: Context, operation: CardOldOperation) = OperationViewModel().apply {
            // The amount arrives in cents: "001250" with sign "-" becomes 12.5, then "-12.5", then
            // AmountHelper formats it in EUR. A null amount leaves amount null.
            this.amount = buildAmount(
                    amount = centsToEuroAmount(operation.amount)?.toString(),
                    sign = operation.sign?.trim()?.toString(),
            )
            this.label = operation.label
            this.date = buildDate(operation.date, "dd/MM/yyyy")
            this.formattedDate = buildFormattedDate(this.date, "dd", "EEE")
            this.amountColor = buildAmountColor(context, this.amount)
        }

        /**
         * A type of "U", compared ignoring case and surrounding spaces, makes the amount negative;
         * any other type leaves it unsigned. The second date line shows the month instead of the
         * weekday.
         */
        @JvmStatic
        fun build(context: Context, movement: RevolvingLoansQuery.Movement?) = OperationViewModel().apply {
            this.amount = buildAmount(
                    amount = (movement?.amount).toString(),
                    sign = if ("U".equals(movement?.type?.trim()?.toString(), true)) {
                        "-"
                    } else {
                        null
                    })
            this.label = movement?.label
            this.date = buildDate(movement?.operationDate, "dd/MM/yyyy")
            this.formattedDate = buildFormattedDate(this.date, "dd", "MMM")
            this.amountColor = buildAmountColor(context, this.amount)
        }

        // Amount is given in cents, possibly left-padded with zeros
        fun centsToEuroAmount(amount: String?): Double? =
                "0${amount?.trimStart('0')}".toDoubleOrNull()?.div(100)

        /**
         * This returns null only for a null amount. The sign counts only when it is exactly "-",
         * which is prefixed before formatting in EUR; "+" or any other value is ignored.
         */
        fun buildAmount(amount: String?, sign: String?): String? {
            return amount?.let {
                val sanitizedAmount = if ("-" == sign) {
                    "-$it"
                } else {
                    it
                }
                AmountHelper.formatAmountSpaceAndDecimals(
                        sanitizedAmount, "EUR", true)
            }
        }

        /**
         * Text that Joda's ISO dateTimeParser rejects gives null instead of an exception.
         */
        fun buildDate(date: String?) = date?.let {
            try {
                ISODateTimeFormat.dateTimeParser().parseDateTime(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /**
         * The same null-on-failure rule applies, but the text must match the given pattern, such
         * as dd/MM/yyyy.
         */
        fun buildDate(date: String?, format: String) = date?.let {
            try {
                DateTimeFormat.forPattern(format).parseDateTime(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /**
         * The result has the first pattern in bold, then a newline, then the second pattern
         * capitalised at 70% size. Both are formatted in French, but capitalisation uses the
         * device locale. A null date, for example after a failed parse, gives null.
         */
        fun buildFormattedDate(
                dateTime: DateTime?,
                firstPattern: String,
                secondPattern: String
        ): SpannableString? {
            if (null == dateTime) {
                return null
            }
            val firstText = dateTime.toString(firstPattern, Locale.FRENCH)
            val secondText = dateTime.toString(secondPattern, Locale.FRENCH)
            val text = String.format("%s\n%s", firstText, secondText.capitalize(Locale.getDefault()))
            val wordToSpan = SpannableString(text)
            // The smaller size starts right after the first text, so it covers the newline and the
            // whole second line.
            wordToSpan.setSpan(
                    RelativeSizeSpan(0.7f),
                    firstText.length,
                    wordToSpan.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )
            wordToSpan.setSpan(
                    StyleSpan(Typeface.BOLD), 0,
                    firstText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return wordToSpan
        }

        /**
         * Unrecorded operations get the very dark grey and recorded ones the dark blue, resolved
         * here to a colour value.
         */
        fun buildBalanceColor(context: Context, isRecorded: Boolean): Int {
            val balanceColor = if (!isRecorded) {
                R.color.newsfeed_grey_very_dark
            } else {
                R.color.simba_dark_blue
            }
            return ContextCompat.getColor(context, balanceColor)
        }

        /**
         * The amount does not affect the result: every caller gets the dark blue colour value.
         */
        fun buildAmountColor(context: Context, amount: String?): Int {
            return ContextCompat.getColor(context, R.color.simba_dark_blue)
        }

        /**
         * Every "+" is removed and the result trimmed, so " +12,50" becomes "12,50"; strings
         * without "+" come back unchanged and untrimmed.
         */
        fun String.removePositiveSign(): String =
                if (this.contains("+")) {
                    this.replace("+", "").trim()
                } else {
                    this
                }

        /**
         * Unpaid amounts always get a "-" prefix after the plus sign is removed, then are
         * formatted in EUR; a null amount stays null.
         */
        fun buildUnpaiedAmount(amount: String?): String? =
                amount?.removePositiveSign()?.let {
                    AmountHelper.formatAmountSpaceAndDecimals(
                            "-$it", "EUR", true)
                }


        /**
         * This fills an existing UnpaidViewModel in place, taking the due date from dateEcheance
         * as dd/MM/yyyy; fields it does not set, such as id, keep their values.
         */
        @Suppress("UNUSED")
        internal fun fill(
                context: Context,
                unpaidDetail: UnpaidDetail,
                viewmodel: UnpaidViewModel
        ) {
            viewmodel.amount = buildUnpaiedAmount(unpaidDetail.amount)
            viewmodel.label = unpaidDetail.account
            viewmodel.date = buildDate(unpaidDetail.dateEcheance, "dd/MM/yyyy")
            viewmodel.formattedDate = buildFormattedDate(viewmodel.date, "dd", "EEE")
            viewmodel.amountColor = buildAmountColor(context, viewmodel.amount)
        }
    }
}
