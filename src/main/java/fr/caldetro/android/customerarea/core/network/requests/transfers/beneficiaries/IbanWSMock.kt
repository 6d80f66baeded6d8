/*
 * Serves fixed IBAN-list and delete responses from bundled JSON assets through the same
 * IbanRequestApollo interface, and ignores the contract and IBAN arguments. Each Rx method opens
 * its asset, parses it with Gson into an Apollo Response of the expected Data type, and returns
 * that data as a Single. Any failure, including a response without data, comes back as
 * Single.error rather than being thrown.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.requests.transfer.DeleteIBANMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.ListIBANsQuery

import io.reactivex.Single

class IbanWSMock(private val context: Context) : IbanRequestApollo {

    companion object {
        private const val GET_IBANS_ASSET = "bouchons/transfers/beneficiaries/get_ibans.json"
        private const val DELETE_IBAN_ASSET = "bouchons/transfers/beneficiaries/delete_iban.json"
    }

    override fun getIbans(contractId: String): Single<ListIBANsQuery.Data> =
        try {
            // The anonymous TypeToken subclass keeps the generic Response<Data> type at runtime,
            // so Gson can build the nested data. A null data field is raised as an
            // ApolloResponseException that carries the parsed response.
            val data: ListIBANsQuery.Data = AssetUtil.openAssetFile(context, GET_IBANS_ASSET).run {
                val response = Gson().fromJson<Response<ListIBANsQuery.Data>>(
                    this,
                    object : TypeToken<Response<ListIBANsQuery.Data>>() {}.type
                )
                response.data ?: throw ApolloResponseException(response)
            }
            Single.just(data)
        } catch (ex: Exception) {
            // Any exception from opening the asset, from parsing or from the null-data check
            // reaches subscribers through onError instead of being thrown to the caller.
            Single.error(ex)
        }

    override fun deleteIban(contractId: String, creditAccountIban: String): Single<DeleteIBANMutation.Data> =
        try {
            // This follows the same parse-and-check path as getIbans, typed for the delete
            // mutation's response.
            val data: DeleteIBANMutation.Data = AssetUtil.openAssetFile(context, DELETE_IBAN_ASSET).run {
                val response = Gson().fromJson<Response<DeleteIBANMutation.Data>>(
                    this,
                    object : TypeToken<Response<DeleteIBANMutation.Data>>() {}.type
                )
                response.data ?: throw ApolloResponseException(response)
            }
            Single.just(data)
        } catch (ex: Exception) {
            Single.error(ex)
        }

    override suspend fun deleteIban2(contractId: String, creditAccountIban: String): DeleteIBANMutation.Data {
        return DeleteIBANMutation.Data(Object())
    }
}
