/*
 * Wraps the creditor accounts offered for a transfer, together with the isSavingAccountIssuer
 * flag, so both can travel in a Parcel. The list is written first and the flag second, and the
 * Parcel constructor reads them back in that order.
 */
package fr.caldetro.android.customerarea.transfers.viewmodels

import android.os.Parcel
import android.os.Parcelable

open class CreditorAccountsViewModel() : Parcelable {

    var creditorAccounts: List<CreditorAccountViewModel> = emptyList()

    var isSavingAccountIssuer: Boolean = false

    constructor(parcel: Parcel) : this() {
        // The class loader lets readValue rebuild CreditorAccountViewModel items. The unchecked
        // cast needs a non-null list here, which writeToParcel always supplies because the field
        // is non-null.
        creditorAccounts =
            parcel.readValue(CreditorAccountViewModel::class.java.classLoader) as List<CreditorAccountViewModel>
        // Any non-zero byte reads back as true, matching the 1 written for true.
        isSavingAccountIssuer = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as a value so that readValue can restore it, subclasses included
        parcel.writeValue(creditorAccounts)
        parcel.writeByte(if (isSavingAccountIssuer) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreditorAccountsViewModel> {
        override fun createFromParcel(parcel: Parcel): CreditorAccountsViewModel {
            return CreditorAccountsViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CreditorAccountsViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
