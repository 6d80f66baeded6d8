/*
 * Builds a CreditorAccountsViewModel from the creditor-accounts query result.
 */
@file:JvmName("CreditorAccountViewModelKt")

package fr.caldetro.android.customerarea.transfers.viewmodels

import fr.caldetro.android.customerarea.core.network.requests.transfer.GetCreditorAccountsQuery

fun GetCreditorAccountsQuery.GetCreditorAccounts.mapToViewModel(
    decorator: AccountViewModelDecorator
): CreditorAccountsViewModel = CreditorAccountsViewModel().apply {
    creditorAccounts = buildList {
        // Internal accounts are listed before external ones. A null list adds nothing, and null
        // entries or null mapping results are dropped.
        addAll(internalAccounts?.mapNotNull { it?.mapToViewModel(decorator) } ?: emptyList())
        addAll(externalAccounts?.mapNotNull { it?.mapToViewModel(decorator) } ?: emptyList())
    }
    // A missing flag counts as false.
    isSavingAccountIssuer = debtorSavingProductFlag ?: false
}
