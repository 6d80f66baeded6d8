package fr.caldetro.android.customerarea.utils

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

/**
 * Parcelable written by hand in Kotlin: [describeContents] is 0 and [fromParcel] makes the
 * `CREATOR` from the class's `(Parcel)` constructor.
 */
interface KParcelable : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)

    companion object {
        inline fun <reified T> fromParcel(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
            object : Parcelable.Creator<T> {
                override fun createFromParcel(source: Parcel): T = create(source)

                override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
            }
    }
}

/**
 * Reads a date written by [writeDateTime] (null stays null).
 */
fun readDateTime(parcel: Parcel): DateTime? {
    val millis = parcel.readLong()
    return if (millis == NO_DATE) null else DateTime(millis)
}

/**
 * Writes a date as its milliseconds, or a marker for null.
 */
fun writeDateTime(dest: Parcel, dateTime: DateTime?) {
    dest.writeLong(dateTime?.millis ?: NO_DATE)
}

private const val NO_DATE = Long.MIN_VALUE
