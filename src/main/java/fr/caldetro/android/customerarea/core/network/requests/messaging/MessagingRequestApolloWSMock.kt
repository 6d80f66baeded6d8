/*
 * Returns canned messaging responses read from JSON assets instead of calling the network. Each
 * method parses its asset into an Apollo Response with Gson and yields its data. Any failure
 * becomes an error Single rather than a thrown exception.
 */
package fr.caldetro.android.customerarea.core.network.requests.messaging

import android.content.Context
import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import io.reactivex.Single

class MessagingRequestApolloWSMock(private val context: Context) : MessagingRequestApollo {

    override fun getClientPreAccess(): Single<GetClientPreAccessQuery.Data> = try {
        // The file is read and parsed when the method is called, not when the Single is
        // subscribed. The anonymous TypeToken keeps the generic Response type for Gson.
        val response: Response<GetClientPreAccessQuery.Data> = Gson().fromJson(
            AssetUtil.openAssetFile(context, "bouchons/messagerie/getClientPreAccess.json"),
            object : TypeToken<Response<GetClientPreAccessQuery.Data>>() {}.type)
        // A response without data is turned into an ApolloResponseException. The catch below then
        // delivers it as an error Single.
        val result = response.data ?: throw ApolloResponseException(response)
        Single.just(result)
    } catch (e: Exception) {
        Single.error(e)
    }

    override fun initMessagingAccess(contractId: String, contractType: String): Single<InitMessagingAccessQuery.Data> = try {
        // Built the same way as getClientPreAccess, but reads the initMessagingAccess asset.
        val response: Response<InitMessagingAccessQuery.Data> = Gson().fromJson(
            AssetUtil.openAssetFile(context, "bouchons/messagerie/initMessagingAccess.json"),
            object : TypeToken<Response<InitMessagingAccessQuery.Data>>() {}.type)
        val result = response.data ?: throw ApolloResponseException(response)
        Single.just(result)
    } catch (e: Exception) {
        Single.error(e)
    }
}
