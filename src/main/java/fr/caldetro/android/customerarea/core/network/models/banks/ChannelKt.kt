/*
 * Classifies a ClientConnectionsQuery.Channel by comparing its mode with ChannelMode values. The
 * list helpers return the first embedded or redirect channel, or null when none matches.
 */
package fr.caldetro.android.customerarea.core.network.models.banks

import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelMode

fun ClientConnectionsQuery.Channel.isEmbedded(): Boolean {
    return mode == ChannelMode.EMBEDDED
}

fun ClientConnectionsQuery.Channel.isRedirect(): Boolean {
    return mode == ChannelMode.REDIRECT
}

fun List<ClientConnectionsQuery.Channel?>.getEmbedded(): ClientConnectionsQuery.Channel? {
    // A null entry makes it?.isEmbedded() null, and null == true is false, so null entries are
    // skipped rather than matched.
    return firstOrNull { it?.isEmbedded() == true }
}

fun List<ClientConnectionsQuery.Channel?>.getRedirect(): ClientConnectionsQuery.Channel? {
    return firstOrNull { it?.isRedirect() == true }
}
