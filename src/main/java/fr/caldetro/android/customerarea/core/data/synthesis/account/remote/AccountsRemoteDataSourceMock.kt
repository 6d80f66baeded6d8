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

class AccountsRemoteDataSourceMock(private val context: Context) : AccountsRemoteDataSource {
    override fun getAccounts(
        contractId: String,
        includeAggregation: Boolean?,
        isEligibleForIdentity: Boolean?,
        connectionId: String?,
        filter: List<AccountType>?
    ): Single<ClientAccountsQuery.Data> {
        // Any failure, such as a missing asset or malformed JSON, is returned as Single.error
        // rather than thrown, so callers see one error channel.
        try {
            val json = AssetUtil.openAssetFile(context, "data/synthesis/account/remote/getAccounts.json")
            // The anonymous TypeToken subclass keeps the generic Response<Data> type, which Gson
            // needs to build the nested data object.
            val type = object : TypeToken<Response<ClientAccountsQuery.Data>>() {}.type
            val response = Gson().fromJson<Response<ClientAccountsQuery.Data>>(json, type)
            // A response without data throws inside the try, so it also ends up as Single.error
            // carrying the parsed response.
            val answer = response.data ?: throw ApolloResponseException(response)
            // As the server does, only the accounts of the asked groupings are answered.
            val data = ClientAccountsQuery.Data(answer.getAccounts?.let { it.copy(connections = it.connections.map { connection ->
                connection?.copy(accounts = connection.accounts?.filter { filter == null || it?.type in filter }) }) })
            if (includeAggregation == true && AggregationApiMock.connectionAdded) return Single.just(data)
            // Without aggregation, or before a bank is added, only the LCL connection is answered,
            // and its total is the answer's total.
            val lcl = data.getAccounts?.connections.orEmpty().filter { it?.label == "LCL" }
            return Single.just(ClientAccountsQuery.Data(data.getAccounts?.let {
                it.copy(total = it.total.copy(value = lcl.firstOrNull()?.total?.value), connections = lcl)
            }))
        } catch (e: Exception) {
            return Single.error(e)
        }
    }

    /**
     * Every argument is ignored; the same asset content is returned whatever label is passed.
     */
    override fun updateAccountLabel(
        internalId: String,
        contractId: String,
        label: String
    ): Single<SetAccountLabelMutation.Data> {
        try {
            val json = AssetUtil.openAssetFile(context, "data/synthesis/account/remote/updateAccountLabel.json")
            val type = object : TypeToken<Response<SetAccountLabelMutation.Data>>() {}.type
            val response = Gson().fromJson<Response<SetAccountLabelMutation.Data>>(json, type)
            return Single.just(response.data ?: throw ApolloResponseException(response))
        } catch (e: Exception) {
            return Single.error(e)
        }
    }
}
