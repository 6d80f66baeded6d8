/*
 * Implements the mandate operations over Apollo GraphQL. Each call is wrapped in authenticate,
 * whose lambda receives an access token and builds a query or mutation; the call is then turned
 * into a Single and passed through mapData. The session's mandate cache is shared state.
 * getMandates reads and writes pages there, keyed by page number and tagged with a contract
 * number. suspendMandate and rejectTransaction read the mandate detail stored in the same cache,
 * so a detail must be cached before they can succeed; getMandateDetails returns its result without
 * storing it.
 */
package fr.caldetro.android.customerarea.core.network.requests.mandates

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.MandateManagementCache
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.GetMandateDetailQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetMandatesQuery
import fr.caldetro.android.customerarea.core.network.requests.type.RejectTransactionCommand
import fr.caldetro.android.customerarea.core.network.requests.type.SuspendMandateCommand
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

class MandateManagementRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    internal val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), MandateManagementRequest {

    /**
     * Taken from the provider's session cache; it holds the listed pages, the contract number
     * recorded for each page, and the mandate detail that the two mutations rely on.
     */
    private val directDebitCache: MandateManagementCache = cachesProvider.sessionCache.mandateManagementCache

    /**
     * Serves a page from the cache only when that page index is recorded with the same contract
     * number (two nulls also match) and getPage returns data. Otherwise it queries with the
     * contract, the page and a fixed value of 100, and caches the result on success.
     */
    override fun getMandates(contractNumber: String?, page: Int): Single<MandatesQuery.Data> {
        // Find on cache
        if (directDebitCache.pageContracts.containsKey(page) && directDebitCache.pageContracts[page] == contractNumber) {
            directDebitCache.getPage(page)?.let {
                return Single.just(it)
            }
        }

        return authenticate { token ->
            val query = MandatesQuery(GetMandatesQuery(token, Input.optional(contractNumber), Input.optional(100), Input.optional(page)))
            apolloClient.query(query).toSingle()
        }
            .mapData()
            .doOnSuccess {
                // getPage returns the first page saved for an index, so that one's contract is kept.
                if (directDebitCache.getPage(page) == null) directDebitCache.pageContracts[page] = contractNumber
                // Example: page 2 for contract A is fetched and saved, so a later call for A on
                // page 2 is answered from the cache. A call for B on page 2 misses, fetches again,
                // keeps A as the recorded contract, and saves the new result.
                directDebitCache.savePage(it, page)
            }
    }

    /**
     * If no mandate detail is cached, this fails at once with GeneralErrorException and makes no
     * request. Otherwise it sends the cached IBAN, id, ics and rum together with the keypad and
     * the optional contract number.
     */
    override fun suspendMandate(contractNumber: String?, keypad: String): Single<SuspendMandateMutation.Data> {
        val mandateDetail = directDebitCache.mandateDetail?.getMandateDetail?.mandateDetail
            ?: return Single.error(GeneralErrorException())

        return authenticate { token ->
            val input = Input.optional<String?>(contractNumber)
            val mutation = SuspendMandateMutation(
                SuspendMandateCommand(
                    accessToken = token,
                    keypad = keypad,
                    iban = mandateDetail.debtor.iban,
                    id = mandateDetail.id,
                    ics = mandateDetail.ics,
                    rum = mandateDetail.rum,
                    numCtrtBCT = input
                )
            )
            apolloClient.mutate(mutation).toSingle()
        }
            .mapData()
    }

    /**
     * Has the same cached-detail precondition as suspendMandate. Here the transaction id, not the
     * mandate id, becomes the command id, and the cached ics, rum and creditor name are sent as
     * optional inputs.
     */
    override fun rejectTransaction(
        contractNumber: String?,
        transactionId: Double,
        keypad: String
    ): Single<RejectTransactionMutation.Data> {
        val mandateDetail = directDebitCache.mandateDetail?.getMandateDetail?.mandateDetail
            ?: return Single.error(GeneralErrorException())
        return authenticate { token ->
            apolloClient.mutate(
                RejectTransactionMutation(
                    RejectTransactionCommand(
                        accessToken = token,
                        iban = mandateDetail.debtor.iban,
                        id = transactionId,
                        keypad = keypad,
                        numCtrtBCT = Input.optional(contractNumber),
                        ics = Input.optional(mandateDetail.ics),
                        rum = Input.optional(mandateDetail.rum),
                        creditorName = Input.optional(mandateDetail.creditor.name)
                    )
                )
            ).toSingle()
        }.mapData()
    }

    /**
     * Fetches the detail for an IBAN and mandate id and returns it to the caller without writing
     * it to the cache that the two mutations read.
     */
    override fun getMandateDetails(debtorIban: String, mandateId: Double): Single<MandateDetailQuery.Data> = authenticate {  token ->
        val query = MandateDetailQuery(GetMandateDetailQuery(token, debtorIban, mandateId))
        apolloClient.query(query).toSingle()
    }.mapData()
}
