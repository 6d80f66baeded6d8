/*
 * Parcelable holder for one nullable name string, rebuilt through the secondary constructor via
 * CREATOR.
 */
package fr.caldetro.android.customerarea.core.network.models.banks

import android.os.Parcel
import android.os.Parcelable

data class AggregCategoriesProduct(
        val nom: String?
) : Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel, and reads
     * back as false after unparceling.
     */
    var isSelected: Boolean = false

    constructor(parcel: Parcel) : this(
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AggregCategoriesProduct> {
        override fun createFromParcel(parcel: Parcel): AggregCategoriesProduct {
            return AggregCategoriesProduct(parcel)
        }

        override fun newArray(size: Int): Array<AggregCategoriesProduct?> {
            return arrayOfNulls(size)
        }
    }
}
