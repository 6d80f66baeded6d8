/*
 * Answers both digiconso calls from JSON files under assets by parsing each file with Gson into an
 * Apollo Response and returning its data. Each call reads and parses its file afresh with no
 * caching, so a changed asset shows on the next call. Any read or parse failure, or a response
 * without data, comes back as an error Single rather than an exception.
 */
package fr.caldetro.android.customerarea.core.network.requests.digiconso

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.models.digiconso.DigiconsoData

import io.reactivex.Single

/**
 * Mock of [DigiconsoRequest] answering with the Apollo responses stored under bouchons/digiconso.
 * The arguments are ignored.
 */
class DigiconsoRequestMock(private val context: Context) : DigiconsoRequest {

    override fun getEligibleDigiconsoAccounts(): Single<EligibleDigiconsoAccountsQuery.Data> {
        return try {
            // The TypeToken subclass keeps the generic
            // Response<EligibleDigiconsoAccountsQuery.Data> type at runtime. With a plain class
            // token, Gson would not know to build the data as that class.
            val response = Gson().fromJson<Response<EligibleDigiconsoAccountsQuery.Data>>(
                AssetUtil.openAssetFile(context, "bouchons/digiconso/getEligibleDigiconsoAccounts.json"),
                object : TypeToken<Response<EligibleDigiconsoAccountsQuery.Data>>() {}.type
            )
            // A null data field throws ApolloResponseException inside the try, so it is caught and
            // returned as Single.error like any other failure.
            Single.just(response.data ?: throw ApolloResponseException(response))
        } catch (error: Exception) {
            Single.error(error)
        }
    }

    override fun getDigiconsoSubscriptionRedirectInfos(
        digiconsoData: DigiconsoData
    ): Single<DigiconsoSubscriptionRedirectInfosQuery.Data> {
        return try {
            // The parsing follows the same pattern as getEligibleDigiconsoAccounts, with its own
            // file and type token. The file is read on the calling thread when the method is
            // called.
            val response = Gson().fromJson<Response<DigiconsoSubscriptionRedirectInfosQuery.Data>>(
                AssetUtil.openAssetFile(context, "bouchons/digiconso/getDigiconsoSubscriptionRedirectInfos.json"),
                object : TypeToken<Response<DigiconsoSubscriptionRedirectInfosQuery.Data>>() {}.type
            )
            Single.just(response.data ?: throw ApolloResponseException(response))
        } catch (error: Exception) {
            Single.error(error)
        }
    }
}
