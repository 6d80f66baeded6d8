/*
 * Holds the displayable data of one bank account for the transfer screens and lets Android pass it
 * between components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Subclasses append their own fields after these, so any change to the
 * order or set of fields must be made in both methods.
 */
package fr.caldetro.android.customerarea.transfers.viewmodels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes

open class AccountViewModel() : Parcelable {
    var iban: String = ""
    var label: String = ""
    var correspondentLabel: String = ""
    var id: String? = null
    var balance: Double? = null
    var amount: String? = null

    @ColorRes
    var balanceColor: Int = 0

    @ColorRes
    var color: Int = 0

    constructor(parcel: Parcel) : this() {
        // A null string written for iban, label or correspondentLabel comes back as "" rather than
        // null.
        iban = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
        correspondentLabel = parcel.readString() ?: ""
        id = parcel.readString()
        // writeValue and readValue keep a null balance as null, which writeDouble could not. The
        // safe cast also yields null if anything else is read.
        balance = parcel.readValue(Double::class.java.classLoader) as? Double
        amount = parcel.readString()
        balanceColor = parcel.readInt()
        color = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iban)
        dest.writeString(label)
        dest.writeString(correspondentLabel)
        dest.writeString(id)
        dest.writeValue(balance)
        dest.writeString(amount)
        dest.writeInt(balanceColor)
        dest.writeInt(color)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccountViewModel> {
        override fun createFromParcel(parcel: Parcel): AccountViewModel {
            return AccountViewModel(parcel)
        }

        override fun newArray(size: Int): Array<AccountViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
