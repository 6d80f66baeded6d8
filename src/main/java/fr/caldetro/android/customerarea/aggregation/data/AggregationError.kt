/*
 * Holds the texts of an aggregation error as five nullable strings and makes them Parcelable by
 * hand, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package fr.caldetro.android.customerarea.aggregation.data

import android.os.Parcel
import android.os.Parcelable

data class AggregationError(
    val date: String? = null,
    val title: String? = null,
    val message: String? = null,
    val messageDetail: String? = null,
    val button: String? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Writes in constructor order (date, title, message, messageDetail, button); changing the
     * order on either side would swap fields when read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(date)
        writeString(title)
        writeString(message)
        writeString(messageDetail)
        writeString(button)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AggregationError> = object : Parcelable.Creator<AggregationError> {
            override fun createFromParcel(source: Parcel): AggregationError = AggregationError(source)
            // Each slot starts null until the caller fills it.
            override fun newArray(size: Int): Array<AggregationError?> = arrayOfNulls(size)
        }
    }
}
