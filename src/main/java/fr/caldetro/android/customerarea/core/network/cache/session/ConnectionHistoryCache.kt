package fr.caldetro.android.customerarea.core.network.cache.session

/**
 * Date and hour of the user's previous connection, as the login answers them (raw strings).
 */
class ConnectionHistoryCache {
    var previousConnectionDate: String? = null
    var previousConnectionHour: String? = null
}
