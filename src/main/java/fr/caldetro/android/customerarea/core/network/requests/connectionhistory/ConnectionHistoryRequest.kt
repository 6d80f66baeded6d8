/*
 * Contract for loading the user's connection history as one GraphQL data result, implemented by a
 * web-service class and an asset-backed mock.
 */
package fr.caldetro.android.customerarea.core.network.requests.connectionhistory

import fr.caldetro.android.customerarea.core.network.requests.authentication.ConnectionsHistoryQuery

import io.reactivex.Single

/**
 * History of the user's last connections.
 */
interface ConnectionHistoryRequest {

    fun getConnectionsHistory(): Single<ConnectionsHistoryQuery.Data>
}
