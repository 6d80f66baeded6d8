/*
 * Declares the two messaging GraphQL calls, each returning an RxJava Single of its query's data.
 */
package fr.caldetro.android.customerarea.core.network.requests.messaging

import io.reactivex.Single

interface MessagingRequestApollo {

    fun getClientPreAccess(): Single<GetClientPreAccessQuery.Data>

    fun initMessagingAccess(contractId: String, contractType: String): Single<InitMessagingAccessQuery.Data>

}
