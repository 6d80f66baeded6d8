/*
 * Returns the first channel id, or null if the connection or channels are absent or empty.
 */
package fr.caldetro.android.customerarea.utils

import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery

fun ClientConnectionsQuery.GetConnection?.getAuthorisationId(): String? {
    return this?.channels?.firstOrNull()?.id
}
