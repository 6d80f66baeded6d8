/*
 * Declares the aggregation calls that fetch a contract's connections and that read or toggle its
 * account enrollment status, returning Rx Single and Completable results.
 */
package fr.caldetro.android.customerarea.core.network.requests.aggregation

import io.reactivex.Completable
import io.reactivex.Single

interface AggregationRequest {

    fun getConnections(contractId: String): Single<ClientConnectionsQuery.Data>

    fun getAccountEnrollmentStatus(contractId: String): Single<AccountEnrollmentStatusQuery.Data>

    fun setAccountEnrollmentStatus(contractId: String, activate: Boolean): Completable

}
