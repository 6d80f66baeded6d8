/*
 * Collects stateless helpers for the aggregation web service: fixed account groupings, synchro
 * status lists and error codes used as lookup sets, builders for header and filter maps, and
 * parsers that read resource ids and pagination from response headers. Lookups over
 * ClientAccountsQuery.Data walk getAccounts then connections, and return null or an empty list
 * instead of throwing when any level is missing. The object holds only constant values, so calls
 * share no state. The token header instead reads the AggregationCache passed in on each call.
 */
package fr.caldetro.android.customerarea.core.network.requests.aggregation

import fr.caldetro.android.customerarea.core.common.extensions.letAndNotEmpty
import fr.caldetro.android.customerarea.core.common.extensions.safeLet
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.network.cache.session.AggregationCache
import fr.caldetro.android.customerarea.core.network.models.Pagination
import fr.caldetro.android.customerarea.core.network.models.banks.AggregProduct
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroProductParams
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus
import fr.caldetro.android.customerarea.core.network.requests.type.DeferredDebitCardSynchroStatus
import fr.caldetro.android.customerarea.core.network.requests.type.ProductSynchroStatus
import io.reactivex.Single
import okhttp3.Headers
import java.util.regex.Pattern
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object AggregWSHelper {

    const val LCL_BANK_ID = "LCL"

    @JvmField
    val ALL_GROUPINGS = listOf(
        AccountType.CURRENT,
        AccountType.SAVING,
        AccountType.LIFE
    )

    @JvmField
    val ACCOUNTS_GROUPINGS = listOf(AccountType.CURRENT)

    @JvmField
    val SAVINGS_GROUPINGS = listOf(AccountType.SAVING)

    @JvmField
    val SAVINGS_INSURANCES_GROUPINGS = listOf(AccountType.SAVING, AccountType.LIFE)

    const val RESPONSE_HEADER_LOCATION = "Location"

    /**
     * Both pagination headers are read together by parsePaginationHeaders, while requests carry
     * their range under the separate lowercase "range" key set by addPaginationToMap.
     */
    const val PAGINATION_HEADER_CONTENT = "Content-Range"
    const val PAGINATION_HEADER_ACCEPT = "Accept-Ranges"

    @JvmStatic
    val DATALAYER_ACCOUNTS_ERROR_CODES = listOf(
        "001",
        "100",
        "108",
    )

    /**
     * This "106" code is also the one whose message getShortcomingMessage prefers when there are
     * several shortcomings.
     */
    @JvmStatic
    val DATALAYER_INSURANCE_ERROR_CODES = listOf(
        "106",
    )

    @JvmStatic
    val ACCOUNTS_VALID_STATE = listOf(
        ProductSynchroStatus.MANUAL,
        ProductSynchroStatus.ACTIVE,
        ProductSynchroStatus.ERROR,
        ProductSynchroStatus.NOT_FOUND
    )

    @JvmStatic
    val DEFFERED_DEBIT_CARD_VALID_STATE = listOf(
        DeferredDebitCardSynchroStatus.MANUAL,
        DeferredDebitCardSynchroStatus.ACTIVE,
        DeferredDebitCardSynchroStatus.ERROR,
        DeferredDebitCardSynchroStatus.NOT_FOUND,
        DeferredDebitCardSynchroStatus.UNKNOWN__,
        DeferredDebitCardSynchroStatus.PENDING_CONSENT
    )

    @JvmStatic
    val SYNTHESIS_BANK_NOT_VALID_STATE_APOLLO = listOf(
        ChannelSyncStatus.FERME,
        ChannelSyncStatus.JAMAIS,
        ChannelSyncStatus.AUCUN,
        ChannelSyncStatus.UNKNOWN__,
        ChannelSyncStatus.VIDE
    )

    @JvmStatic
    fun buildAggregationUrlToken(): String {
        // Yields "/outil/UWOA/api/v1/token".
        return String.format("/outil/%s/api/v1/token", "UWOA")
    }

    @JvmStatic
    fun getTokenHeaders(cache: AggregationCache): Single<Map<String, String>> {
        // fromCallable defers reading the cache until subscription, so the token used is the one
        // present at that moment, not when the Single was built.
        return Single.fromCallable { getTokenHeadersMap(cache) }
    }

    fun getTokenHeadersMap(cache: AggregationCache): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()

        // Without an access token the map stays empty, so no Authorization header is sent at all,
        // rather than one reading "Bearer null".
        cache.accessToken?.let {
            headers["Authorization"] = String.format("Bearer %s", it)
        }
        return headers
    }

    @JvmStatic
    fun getConnectionIdFilters(connectionId: String?): Map<String, String> {
        val filters: MutableMap<String, String> = HashMap()
        // A null id gives an empty map, which means no filter.
        connectionId?.let { filters["id_connexion"] = connectionId }
        return filters
    }

    @JvmStatic
    fun <T> containsSynchroState(states: List<T>, targetState: T?): Boolean {
        return targetState?.let { states.contains(it) } ?: false
    }

    @JvmStatic
    fun getConnectionById(id: String?, response: ClientAccountsQuery.Data): ClientAccountsQuery.Connection? {
        if (id == null) {
            return null
        }

        // A missing accounts block or connection list returns null, the same result as no match.
        // With duplicate ids the first connection wins, and ids are compared case-sensitively.
        val connections = response.getAccounts?.connections ?: return null

        return connections.firstOrNull {
            id == it?.id
        }
    }

    @JvmStatic
    fun getConnectionByLabel(label: String?, response: ClientAccountsQuery.Data): ClientAccountsQuery.Connection? {
        if (label == null) {
            return null
        }

        val connections = response.getAccounts?.connections ?: return null

        return connections.firstOrNull {
            // Labels match ignoring case, so "mabanque" finds "MABANQUE". Null entries or null
            // labels never match.
            label.equals(it?.label, ignoreCase = true)
        }
    }


    @JvmStatic
    fun getCreditsByConnectionId(id: String?, credits: List<LoansQuery.Contract>): List<LoansQuery.Contract> {
        return id?.let {
            // Unlike getConnectionById, connection ids here are compared ignoring case. A null id
            // gives an empty list, not the whole list.
            credits.filter { id.equals(it.connectionId, ignoreCase = true) }
        } ?: emptyList()
    }

    @JvmStatic
    fun getLifeInsurances(idConnexion: String, response: ClientAccountsQuery.Data): List<ClientAccountsQuery.LifeInsurance?> {
        // An unknown connection gives an empty list, and the returned list may contain null
        // entries.
        return getConnectionById(idConnexion, response)?.lifeInsurances ?: emptyList()
    }

    @JvmStatic
    fun getLifeInsuranceById(
        idConnexion: String,
        idInsurance: String,
        response: ClientAccountsQuery.Data
    ): ClientAccountsQuery.LifeInsurance? {
        return getConnectionById(idConnexion, response)
            ?.lifeInsurances
            ?.firstOrNull { idInsurance == it?.contractId }
    }

    @JvmStatic
    fun getProductParams(cache: AggregationCache, product: AggregProduct): AggregSynchroProductParams {
        // Takes whatever connection id the synchro cache holds at call time.
        return AggregSynchroProductParams(cache.synchroCache.currentConnexionId, product)
    }

    @JvmStatic
    fun getIdHeaders(headers: Headers): String? {
        var idResult: String? = null

        // The resource id is the last path segment of the Location header
        headers[RESPONSE_HEADER_LOCATION]?.let {
            // For example, "/connexions/42" gives "42". A value with another prefix, or a full URL
            // with scheme and host, fails the ^ anchor and gives null.
            val pattern = Pattern.compile("^/(comptes|connexions|credits|files)/(.+)\$")
            val matcher = pattern.matcher(it)

            if (matcher.find()) {
                idResult = matcher.group(2)
            }
        }

        return idResult
    }

    @JvmStatic
    fun hasAggregErrorCodes(shortcomings: List<ClientAccountsQuery.Shortcoming?>?, targetErrorCodes: List<String>): Boolean {
        // A null list gives false. Otherwise the result is true as soon as any shortcoming's code
        // equals any target code.
        return shortcomings?.any { shortcoming ->
            targetErrorCodes.any { shortcoming?.code == it }
        } ?: false
    }

    @JvmStatic
    fun getShortcomingMessage(shortcomings: List<ClientAccountsQuery.Shortcoming?>?, defaultMessage: String?): String? {
        // Null or empty input returns null, not defaultMessage.
        if (shortcomings.isNullOrEmpty()) return null
        // With several shortcomings, only the message of the "106" code is used
        return when {
            // A lone shortcoming's message is returned whatever its code is, and may be null. With
            // several, a missing or empty "106" message falls back to defaultMessage.
            shortcomings.size == 1 -> shortcomings.first()?.message
            else -> shortcomings.firstOrNull { it?.code == "106" }?.message?.takeIf { it.isNotEmpty() } ?: defaultMessage
        }

    }

    @JvmStatic
    fun parsePaginationHeaders(headers: Headers): Pagination? {
        val contentHeader = headers[PAGINATION_HEADER_CONTENT]
        val acceptHeader = headers[PAGINATION_HEADER_ACCEPT]

        return safeLet(contentHeader, acceptHeader, fun(headerContent: String, headerAccept: String): Pagination? {

            // Example: Content-Range "items 0-19/57" with Accept-Ranges "items 20" gives
            // Pagination(0, 19, 57, 20). Any other shape in either header returns null.
            val patternContent = Pattern.compile("^(\\w+) (\\d+)-(\\d+)/(\\d+)\$")
            val patternAccept = Pattern.compile("^(\\w+) (\\d+)\$")

            val matcherContent = patternContent.matcher(headerContent)
            val matcherAccept = patternAccept.matcher(headerAccept)

            if (matcherContent.find() && matcherAccept.find()) {
                // The groups are digits only, but a value beyond the Int range makes toInt throw
                // NumberFormatException.
                val from = matcherContent.group(2).toInt()
                val to = matcherContent.group(3).toInt()
                val total = matcherContent.group(4).toInt()
                val limit = matcherAccept.group(2).toInt()

                return Pagination(from, to, total, limit)
            }
            return null
        })
    }

    @JvmStatic
    val accountsSortComparator = compareBy<ClientAccountsQuery.Account?> { it?.familyCode?.ordinal ?: 0 }

    @JvmStatic
    val productsSortComparator = compareBy<AggregProduct> { it.type.sortedIndex }

    @JvmStatic
    fun addPaginationToMap(range: String?, headersMap: MutableMap<String, String>) {
        // A null range leaves the map unchanged.
        range?.let {
            it.letAndNotEmpty { range ->
                headersMap["range"] = range
            }
        }
    }
}
