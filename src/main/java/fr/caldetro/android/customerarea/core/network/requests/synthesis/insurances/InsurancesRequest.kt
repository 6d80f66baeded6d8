/*
 * Fetches insurance query Data for one contract id, emitted through an RxJava Single.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import io.reactivex.Single

interface InsurancesRequest {
    fun getInsurances(contractId: String): Single<InsurancesQuery.Data>
}
