package fr.caldetro.android.customerarea.core.network.cache.session

/**
 * Session data of the GraphQL services: the access token of the login, the user's internal id
 * of the selected contract, and the last device security metadata sent.
 */
class ApolloCache : AuthorizationCache() {
    var userInternalUiId: String? = null
    var lclBpiMetadata: String? = null
}
