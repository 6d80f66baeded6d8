/*
 * Extends the account model with instant-payment options for a transfer destination, parcelled
 * after the base fields.
 */
package fr.caldetro.android.customerarea.transfers.viewmodels

import android.os.Parcel
import android.os.Parcelable

open class CreditorAccountViewModel : AccountViewModel {

    var canChooseInstantPayment: Boolean = false
    var instantPaymentFee: Double? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // The flag travels as a byte; 1 is written for true, and any non-zero byte reads back as
        // true.
        canChooseInstantPayment = parcel.readByte() != 0.toByte()
        instantPaymentFee = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The base fields go first, because the Parcel constructor reads them through
        // super(parcel) before reading these two.
        super.writeToParcel(dest, flags)
        dest.writeByte(if (canChooseInstantPayment) 1 else 0)
        // A null fee survives the round trip through writeValue and readValue.
        dest.writeValue(instantPaymentFee)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreditorAccountViewModel> {
        override fun createFromParcel(parcel: Parcel): CreditorAccountViewModel {
            return CreditorAccountViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CreditorAccountViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
