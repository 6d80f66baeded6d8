package fr.caldetro.android.customerarea.core.network.cache.session

/**
 * Cache to store data revolving credit datas
 */
class RevolvingCreditCache : AuthorizationCache()
