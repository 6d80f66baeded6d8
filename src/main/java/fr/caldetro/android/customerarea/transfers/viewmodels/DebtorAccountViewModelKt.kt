/*
 * Copies one debtor-account query item into a DebtorAccountViewModel, taking the plain fields as
 * they are and asking the decorator for display values.
 */
@file:JvmName("DebtorAccountViewModelKt")

package fr.caldetro.android.customerarea.transfers.viewmodels

import fr.caldetro.android.customerarea.core.network.requests.transfer.GetDebtorAccountsQuery

fun GetDebtorAccountsQuery.GetDebtorAccount.mapToViewModel(
    decorator: AccountViewModelDecorator
): DebtorAccountViewModel = DebtorAccountViewModel().apply {
    this.iban = this@mapToViewModel.iban
    this.id = this@mapToViewModel.id
    this.label = this@mapToViewModel.label
    this.correspondentLabel =
        this@mapToViewModel.correspondentLabel.orEmpty()
    this.externalId = this@mapToViewModel.externalId
    this.balance = this@mapToViewModel.balance
    // The same balance feeds both the raw field and this euro-formatted text.
    this.amount = decorator.getDisplayBalance(this@mapToViewModel.balance)
    this.balanceColor = decorator.getBalanceColor()
    // The colour is looked up with type "N/A" and the default external = false.
    this.color = decorator.getColor("N/A")
}
