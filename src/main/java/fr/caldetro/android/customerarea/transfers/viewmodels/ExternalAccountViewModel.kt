package fr.caldetro.android.customerarea.transfers.viewmodels

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.network.requests.transfer.GetCreditorAccountsQuery

/**
 * A registered beneficiary outside the customer's accounts. An IBAN that is not secure yet (newly
 * added) cannot receive a transfer.
 */
class ExternalAccountViewModel : CreditorAccountViewModel {
    var name: String = ""
    var isSecure: Boolean = false
    var isLclAccount: Boolean = false
    var bankLabel: String? = null

    /**
     * "Usable from" label of a newly added IBAN, while it is not secure yet.
     */
    var effectiveDate: String? = null

    constructor() : super()

    /**
     * Read after the creditor fields, in the order writeToParcel appends them.
     */
    constructor(parcel: Parcel) : super(parcel) {
        name = parcel.readString() ?: ""
        isSecure = parcel.readByte() != 0.toByte()
        isLclAccount = parcel.readByte() != 0.toByte()
        bankLabel = parcel.readString()
        effectiveDate = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeByte(if (isSecure) 1 else 0)
        dest.writeByte(if (isLclAccount) 1 else 0)
        dest.writeString(bankLabel)
        dest.writeString(effectiveDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExternalAccountViewModel> {
        override fun createFromParcel(parcel: Parcel): ExternalAccountViewModel {
            return ExternalAccountViewModel(parcel)
        }

        override fun newArray(size: Int): Array<ExternalAccountViewModel?> {
            return arrayOfNulls(size)
        }
    }
}

fun GetCreditorAccountsQuery.ExternalAccount.mapToViewModel(
    decorator: AccountViewModelDecorator
): ExternalAccountViewModel = ExternalAccountViewModel().apply {
    this.iban = this@mapToViewModel.iban
    this.label = this@mapToViewModel.name
    this.name = this@mapToViewModel.name
    this.canChooseInstantPayment = this@mapToViewModel.canChooseInstantPayment
    this.instantPaymentFee = this@mapToViewModel.instantPaymentFee
    this.isLclAccount = this@mapToViewModel.isLclAccount
    this.isSecure = this@mapToViewModel.isIbanSecure
    this.bankLabel = this@mapToViewModel.bankLabel
    this.color = decorator.getColor("N/A", true)
}
