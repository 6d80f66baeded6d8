/*
 * Carries a title, an account label, a bank trigram and its colour through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * lets the framework rebuild instances.
 */
package fr.caldetro.android.customerarea.models.transverse

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.utils.KParcelable

import kotlin.jvm.JvmField

class AccountTrigramLabel(var title: String?, var accountLabel: String?, var bankTrigram: String?, var bankTrigramColor: Int): KParcelable {
    /**
     * Reads three strings then an int, matching the write order below; reordering either side
     * would swap fields.
     */
    constructor(parcelIn: Parcel) : this(
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(accountLabel)
        dest.writeString(bankTrigram)
        dest.writeInt(bankTrigramColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountTrigramLabel> = object : Parcelable.Creator<AccountTrigramLabel> {
            override fun createFromParcel(source: Parcel): AccountTrigramLabel = AccountTrigramLabel(source)

            override fun newArray(size: Int): Array<AccountTrigramLabel?> = arrayOfNulls(size)
        }
    }
}
