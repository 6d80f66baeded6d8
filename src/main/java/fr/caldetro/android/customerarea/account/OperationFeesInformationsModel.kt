/*
 * Holds the title and description shown on the fee-information screen, and carries them between
 * activities as a Parcelable with hand-written read and write.
 */
package fr.caldetro.android.customerarea.account

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.utils.KParcelable

data class OperationFeesInformationsModel(val title: String?, val description: String?) : KParcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other swaps or corrupts the values.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationFeesInformationsModel> = object : Parcelable.Creator<OperationFeesInformationsModel> {
            override fun createFromParcel(source: Parcel): OperationFeesInformationsModel = OperationFeesInformationsModel(source)

            override fun newArray(size: Int): Array<OperationFeesInformationsModel?> = arrayOfNulls(size)
        }
    }
}
