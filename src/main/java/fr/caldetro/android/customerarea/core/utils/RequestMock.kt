package fr.caldetro.android.customerarea.core.utils

import android.content.Context
import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.await
import fr.caldetro.android.customerarea.core.apollo.mapToFlowData
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import io.reactivex.Single

inline fun <reified T> fromJson(context: Context, path: String): T {
    val json: String = AssetUtil.openAssetFile(context, path)!!
    val gson = Gson()
    return gson.fromJson(json, T::class.java)
}

inline fun <reified T> just(context: Context, path: String): Single<T> {
   return try {
       val json: String = AssetUtil.openAssetFile(context, path)!!
       val gson = Gson()
       Single.just(gson.fromJson(json, T::class.java))
   } catch (exception: Exception) {
       Single.error(exception)
   }
}

inline fun <reified T> fromJsonData(context: Context, path: String): T {
    val json: String = AssetUtil.openAssetFile(context, path)!!
    val gson = Gson()
    val response = gson.fromJson<Response<T>>(json, object: TypeToken<Response<T>>() {}.type)
    return response.data ?: throw ApolloResponseException(response)
}

inline fun <reified T> justData(context: Context, path: String): Single<T> {
    return try {
        val json: String = AssetUtil.openAssetFile(context, path)!!
        val gson = Gson()
        val response = gson.fromJson<Response<T>>(json, object: TypeToken<Response<T>>() {}.type)
        val data = response.data ?: throw ApolloResponseException(response)
        Single.just(data)
    } catch (exception: Exception) {
        Single.error(exception)
    }
}

suspend inline fun <reified T> justFlowData(context: Context, path: String): T {
    val json: String = AssetUtil.openAssetFile(context, path)!!
    val gson = Gson()
    val response = gson.fromJson<Response<T>>(json, object: TypeToken<Response<T>>() {}.type)
    return Single.just(response).mapToFlowData()
}

suspend inline fun <reified T> justAwaitData(context: Context, path: String): T {
    val json: String = AssetUtil.openAssetFile(context, path)!!
    val gson = Gson()
    val response = gson.fromJson<Response<T>>(json, object: TypeToken<Response<T>>() {}.type)
    return Single.just(response).await()
}
