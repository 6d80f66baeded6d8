/*
 * Declares mandate operations as RxJava Singles: paged listing, detail lookup, and transaction
 * rejection and mandate suspension that take a keypad string, implemented by an Apollo GraphQL
 * client and an asset-backed mock.
 */
package fr.caldetro.android.customerarea.core.network.requests.mandates

import io.reactivex.Single

interface MandateManagementRequest {
    fun getMandates(contractNumber: String?, page: Int): Single<MandatesQuery.Data>
    fun getMandateDetails(debtorIban: String, mandateId: Double): Single<MandateDetailQuery.Data>
    fun rejectTransaction(
        contractNumber: String?,
        transactionId: Double,
        keypad: String
    ): Single<RejectTransactionMutation.Data>

    fun suspendMandate(contractNumber: String?, keypad: String): Single<SuspendMandateMutation.Data>
}
