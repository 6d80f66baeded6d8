/*
 * Exposes IBAN list and delete calls by delegating to the IbanRequestApollo taken from the
 * injected WSRequestManager. Listing is delegated without consulting the cache. Deleting suspends
 * until the mutation finishes and then empties the session IBAN cache.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries

import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.transfer.DeleteIBANMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.ListIBANsQuery

import io.reactivex.Single

import javax.inject.Inject

class IbanRepository @Inject constructor() {

    @Inject
    lateinit var cachesProvider: CachesProvider

    @Inject
    lateinit var requestManager: WSRequestManager

    /**
     * Resolved on first use, so the injected fields must be set before any call.
     */
    private val ibanRequestApollo: IbanRequestApollo by lazy {
        requestManager.ibanRequestApollo
    }

    private val ibanCache: IbanCache by lazy {
        cachesProvider.sessionCache.ibanCache
    }

    fun getIbans(contractId: String): Single<ListIBANsQuery.Data> {
        return ibanRequestApollo.getIbans(contractId)
    }

    suspend fun deleteIban(contractId: String, creditAccountIban: String): DeleteIBANMutation.Data {
        // If the mutation throws, the cache line below is skipped and the cache is left untouched.
        val data = ibanRequestApollo.deleteIban2(contractId, creditAccountIban)
        // The cached IBAN list is stale once an IBAN has been deleted
        cachesProvider.sessionCache.ibanCache.ibans = null
        return data
    }
}
