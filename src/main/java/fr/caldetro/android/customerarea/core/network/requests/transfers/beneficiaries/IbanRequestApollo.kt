/*
 * Declares the IBAN list and delete operations. Deletion is offered both as an RxJava Single and
 * as a suspend function that returns the mutation data directly.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries

import fr.caldetro.android.customerarea.core.network.requests.transfer.DeleteIBANMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.ListIBANsQuery

import io.reactivex.Single

interface IbanRequestApollo {
    fun getIbans(contractId: String): Single<ListIBANsQuery.Data>
    fun deleteIban(contractId: String, creditAccountIban: String): Single<DeleteIBANMutation.Data>
    suspend fun deleteIban2(contractId: String, creditAccountIban: String): DeleteIBANMutation.Data
}
