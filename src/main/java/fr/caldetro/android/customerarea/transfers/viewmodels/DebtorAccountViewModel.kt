/*
 * Account model for the source of a transfer that adds externalId, parcelled after every base
 * field.
 */
package fr.caldetro.android.customerarea.transfers.viewmodels

import android.os.Parcel
import android.os.Parcelable

class DebtorAccountViewModel : AccountViewModel {
    var externalId: String = ""

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null externalId read back becomes "".
        externalId = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Base fields must be written first, because the Parcel constructor reads them in
        // super(parcel) before externalId.
        super.writeToParcel(dest, flags)
        dest.writeString(externalId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DebtorAccountViewModel> {
        override fun createFromParcel(parcel: Parcel): DebtorAccountViewModel {
            return DebtorAccountViewModel(parcel)
        }

        override fun newArray(size: Int): Array<DebtorAccountViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
