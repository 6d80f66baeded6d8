/*
 * Turns a CreditTimeLine into a parcelable display entry and decides which credits belong in the
 * timeline. build copies the source fields and formats the date. The parcel constructor and
 * writeToParcel must handle the five fields in the same order, or restored entries get mismatched
 * values.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.credit

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditTimeLine
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Locale

open class CreditTimeLineViewModel() : Parcelable {
    var bankLabel: String? = null
    var bankColor: Int = 0
    var date: Long? = null
    var formattedDate: String = ""
    var amount: String? = null

    constructor(parcel: Parcel) : this() {
        bankLabel = parcel.readString()
        bankColor = parcel.readInt()
        // The date may be null, so it goes through writeValue/readValue instead of a plain long,
        // and as? Long keeps a null date null.
        date = parcel.readValue(Long::class.java.classLoader) as? Long
        formattedDate = parcel.readString()!!
        amount = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankLabel)
        parcel.writeInt(bankColor)
        parcel.writeValue(date)
        parcel.writeString(formattedDate)
        parcel.writeString(amount)
    }

    override fun describeContents() = 0

    companion object {
        // Credit types that may appear in the timeline
        private val validCreditTypesInTimeLine = listOf(2, 5, 4, 3)

        @JvmField
        val CREATOR: Parcelable.Creator<CreditTimeLineViewModel> =
                object : Parcelable.Creator<CreditTimeLineViewModel> {
                    override fun createFromParcel(source: Parcel) = CreditTimeLineViewModel(source)

                    override fun newArray(size: Int): Array<CreditTimeLineViewModel?> = arrayOfNulls(size)
                }

        @JvmStatic
        fun build(creditTimeline: CreditTimeLine): CreditTimeLineViewModel {
            return CreditTimeLineViewModel().apply {
                amount = creditTimeline.amount
                date = creditTimeline.date
                // The date is formatted in UTC as day/short French month, so the shown day does
                // not depend on the device time zone.
                formattedDate = DateTime(creditTimeline.date, DateTimeZone.UTC)
                        .toString(DateTimeFormat.forPattern("dd/MMM")
                                .withLocale(Locale.FRANCE))
                bankColor = creditTimeline.bankColor
                bankLabel = creditTimeline.bankLabel
            }
        }

        @JvmStatic
        fun canAddCreditInTimeLine(credit: CreditViewModel): Boolean {
            // A credit with isLcl true and either an id or type 2 passes only if its type is
            // listed: isLcl with type 2 and no id passes, isLcl with an id and type 7 fails. Every
            // other credit needs only a non-null id.
            return if (credit.isLcl && (credit.id != null || credit.creditType == 2)) {
                credit.creditType in validCreditTypesInTimeLine
            } else {
                credit.id != null
            }
        }
    }

}
