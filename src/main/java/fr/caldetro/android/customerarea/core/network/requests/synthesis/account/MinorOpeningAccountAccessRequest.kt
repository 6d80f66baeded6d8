/*
 * Declares one call that fetches minor opening account access data for a contract, emitted once.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.account

import io.reactivex.Single

interface MinorOpeningAccountAccessRequest {

    fun getMinorOpeningAccountAccess(contractId: String, contractType: String): Single<MinorOpeningAccountAccessQuery.Data>

}
