/*
 * Serves account answers from JSON assets bundled with the app instead of calling the server. Each
 * method parses its asset with Gson into an Apollo Response and returns its data. getAccounts then
 * narrows that data to the asked connections and account types, and it recomputes every total from
 * what remains. Any failure is returned as an error Single rather than thrown.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account.remote

import android.content.Context
import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.data.synthesis.account.SetAccountLabelMutation
import fr.caldetro.android.customerarea.core.network.api.mock.AggregationApiMock
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType
import io.reactivex.Single
import java.math.BigDecimal

class AccountsRemoteDataSourceMock(private val context: Context) : AccountsRemoteDataSource {
    override fun getAccounts(
        contractId: String,
        includeAggregation: Boolean?,
        isEligibleForIdentity: Boolean?,
        connectionId: String?,
        filter: List<AccountType>?
    ): Single<ClientAccountsQuery.Data> {
        try {
            val json = AssetUtil.openAssetFile(context, "data/synthesis/account/remote/getAccounts.json")
            val type = object : TypeToken<Response<ClientAccountsQuery.Data>>() {}.type
            val response = Gson().fromJson<Response<ClientAccountsQuery.Data>>(json, type)
            // A response with no data becomes an ApolloResponseException that carries the whole
            // parsed response.
            val answer = response.data ?: throw ApolloResponseException(response)
            // As the server does, only the accounts of the asked groupings are answered, with their
            // totals; the bank added through aggregation only when aggregation is asked for and a bank
            // was added (AggregationApiMock), else the own bank's connection alone.
            val connections = answer.getAccounts?.connections.orEmpty()
                .filter { it?.label == "LCL" || (includeAggregation == true && AggregationApiMock.connectionAdded) }
                .map { connection ->
                    val accounts = connection?.accounts?.filter { filter == null || it?.type in filter }
                    // When a filter is given, a null account or insurance entry is dropped, since
                    // its type is null and never in the list.
                    val insurances = connection?.lifeInsurances?.filter { filter == null || it?.type in filter }
                    // Missing amounts count as zero. For example, accounts of 100.50 and 20 plus
                    // an insurance of 5 give 125.50.
                    val total = accounts.orEmpty().sumOf { BigDecimal(it?.amount?.value ?: "0") } +
                        insurances.orEmpty().sumOf { BigDecimal(it?.amount?.value ?: "0") }
                    // A connection without a total keeps a null total, because the null check
                    // skips the copy.
                    connection?.copy(accounts = accounts, lifeInsurances = insurances, total = connection.total?.copy(value = total.toPlainString()))
                }
            // The overall total sums only the kept connections, so a dropped bank no longer counts
            // toward it.
            val total = connections.sumOf { BigDecimal(it?.total?.value ?: "0") }.toPlainString()
            return Single.just(ClientAccountsQuery.Data(answer.getAccounts?.let {
                it.copy(total = it.total.copy(value = total), connections = connections)
            }))
        } catch (e: Exception) {
            // This covers a missing asset, bad JSON, the exception above and an amount that
            // BigDecimal cannot parse.
            return Single.error(e)
        }
    }

    override fun updateAccountLabel(
        internalId: String,
        contractId: String,
        label: String
    ): Single<SetAccountLabelMutation.Data> {
        try {
            val json = AssetUtil.openAssetFile(context, "data/synthesis/account/remote/updateAccountLabel.json")
            val type = object : TypeToken<Response<SetAccountLabelMutation.Data>>() {}.type
            val response = Gson().fromJson<Response<SetAccountLabelMutation.Data>>(json, type)
            // The answer comes from the asset alone, so it is the same whatever account and label
            // are passed.
            return Single.just(response.data ?: throw ApolloResponseException(response))
        } catch (e: Exception) {
            return Single.error(e)
        }
    }
}
