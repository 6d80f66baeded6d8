/*
 * Adds an account id to the creditor account model. Its parcel form is the parent's fields
 * followed by accountId. mapToViewModel builds it from the query's internal account, with the
 * decorator supplying the display balance and the colours.
 */
package fr.caldetro.android.customerarea.transfers.viewmodels

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.network.requests.transfer.GetCreditorAccountsQuery

/**
 * A creditor account held by the customer: it has an account id and a balance.
 */
class InternalAccountViewModel : CreditorAccountViewModel {
    /**
     * Empty by default, and also after reading a parcel that holds null.
     */
    var accountId: String = ""

    constructor() : super()

    /**
     * accountId is read last because writeToParcel appends it after the creditor fields.
     */
    constructor(parcel: Parcel) : super(parcel) {
        accountId = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(accountId)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that the Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<InternalAccountViewModel> {
        override fun createFromParcel(parcel: Parcel): InternalAccountViewModel {
            return InternalAccountViewModel(parcel)
        }

        override fun newArray(size: Int): Array<InternalAccountViewModel?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Copies the identifiers and labels, turning a null correspondent label into an empty string. It
 * keeps the raw balance in balance and the decorator's display form of it in amount.
 */
fun GetCreditorAccountsQuery.InternalAccount.mapToViewModel(
    decorator: AccountViewModelDecorator
): InternalAccountViewModel = InternalAccountViewModel().apply {
    this.iban = this@mapToViewModel.iban
    this.id = this@mapToViewModel.id
    this.label = this@mapToViewModel.label
    this.correspondentLabel = this@mapToViewModel.correspondantLabel.orEmpty()
    this.accountId = this@mapToViewModel.accountId
    this.balance = this@mapToViewModel.balance
    this.amount = decorator.getDisplayBalance(this@mapToViewModel.balance)
    this.balanceColor = decorator.getBalanceColor()
    this.color = decorator.getColor("N/A")
}
