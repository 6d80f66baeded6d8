/*
 * Serves every AuthenticationRequest call from JSON stub files in the app assets, so the
 * authentication flow can run without a server. Each method ignores its arguments, reads one fixed
 * file named after the call under BOUCHONS_PATH, and parses it with a new Gson instance.
 * compteFavori and legacy are parsed straight into their model classes. The Apollo operations are
 * parsed as a whole Response through a matching TypeToken and then reduced to their data. Only
 * login touches shared state, by writing the access token into the session cache reached through
 * cachesProvider.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.models.graphqlauth.CompteFavoriMobileResponse
import fr.caldetro.android.customerarea.core.network.models.graphqlauth.WarbelContextProviderMobileResponse
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.authentication.BiometryMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.DefaultContractMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.GetVerifyTermsOfUseQuery
import fr.caldetro.android.customerarea.core.network.requests.authentication.KeypadQuery
import fr.caldetro.android.customerarea.core.network.requests.authentication.LoginMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.LogoutMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.SelectContractMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.UpdateAgreementVersionMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.UpdatePasswordMutation

import io.reactivex.Single

/**
 * context is used only to open asset files, and cachesProvider is read only by login. Reading and
 * parsing run when a method is called, not when its Single is subscribed, so the file work happens
 * on the calling thread.
 */
class AuthenticationRequestMock(@JvmField val context: Context, private val cachesProvider: CachesProvider) : AuthenticationRequest {
    override fun compteFavori(): Single<CompteFavoriMobileResponse> {
        return try {
            // The asset is read before any Single exists. An Exception from a missing or
            // unreadable file is caught below and returned as an error Single instead of being
            // thrown to the caller.
            val fileContent = AssetUtil.openAssetFile(
                context,
                BOUCHONS_PATH + "compteFavori.json"
            )
            // The JSON is parsed directly into the model class with no Response wrapper, unlike
            // the Apollo operations further down.
            Single.just(
                Gson().fromJson(
                    fileContent,
                    CompteFavoriMobileResponse::class.java
                )
            )
        } catch (e: java.lang.Exception) {
            // Malformed JSON or a read failure reaches subscribers through onError rather than
            // escaping the method.
            Single.error(e)
        }
    }

    /**
     * token and ib are never read, so every call yields the same legacy.json content.
     */
    override fun legacy(token: String, ib: String): Single<WarbelContextProviderMobileResponse> {
        return try {
            val fileContent = AssetUtil.openAssetFile(
                context,
                BOUCHONS_PATH + "legacy.json"
            )
            Single.just(
                Gson().fromJson(
                    fileContent,
                    WarbelContextProviderMobileResponse::class.java
                )
            )
        } catch (e: java.lang.Exception) {
            Single.error(e)
        }
    }

    /**
     * keypad is ignored. This method sets the pattern shared by the Apollo-typed methods below:
     * read the file, parse it as a Response of the operation's Data, then unwrap data.
     */
    override fun biometry(keypad: String): Single<BiometryMutation.Data> {
        return try {
            val fileContent = AssetUtil.openAssetFile(
                context,
                BOUCHONS_PATH + "biometry.json"
            )
            // A plain Class cannot carry the Data type argument because of erasure, so
            // BiometryTypeToken hands Gson the full generic type.
            val response: Response<BiometryMutation.Data> =
                Gson().fromJson(fileContent, BiometryTypeToken().type)
            val data = response.data
            // A stub whose data field is null or absent makes data null. The call then fails with
            // ApolloResponseException carrying the whole response, instead of emitting a Single of
            // null.
            if (data == null) {
                throw ApolloResponseException(response)
            } else {
                Single.just(data)
            }
        } catch (e: java.lang.Exception) {
            Single.error(e)
        }
    }

    /**
     * marketType is ignored, so every market gets the same default contract stub.
     */
    override fun defaultContract(marketType: String): Single<DefaultContractMutation.Data> {
        return try {
            val fileContent = AssetUtil.openAssetFile(
                context,
                BOUCHONS_PATH + "defaultContract.json"
            )
            val response: Response<DefaultContractMutation.Data> =
                Gson().fromJson(fileContent, DefaultContractTypeToken().type)
            val data = response.data
            if (data == null) {
                throw ApolloResponseException(response)
            } else {
                Single.just(data)
            }
        } catch (e: java.lang.Exception) {
            Single.error(e)
        }
    }

    /**
     * contractType and isContentNeeded are ignored. The same terms data comes back whether or not
     * content was requested.
     */
    override fun getVerifyTermsOfUse(
        contractType: String,
        isContentNeeded: Boolean?
    ): Single<GetVerifyTermsOfUseQuery.Data> {
        return try {
            val fileContent = AssetUtil.openAssetFile(
                context,
                BOUCHONS_PATH + "getVerifyTermsOfUse.json"
            )
            val response: Response<GetVerifyTermsOfUseQuery.Data> =
                Gson().fromJson(fileContent, GetVerifyTermsOfUseTypeToken().type)
            val data = response.data
            if (data == null) {
                throw ApolloResponseException(response)
            } else {
                Single.just(data)
            }
        } catch (e: java.lang.Exception) {
            Single.error(e)
        }
    }

    /**
     * Each call returns the same keypad from keypad.json.
     */
    override fun keypad(): Single<KeypadQuery.Data> {
        return try {
            val fileContent = AssetUtil.openAssetFile(
                context,
                BOUCHONS_PATH + "keypad.json"
            )
            val response: Response<KeypadQuery.Data> =
                Gson().fromJson(fileContent, KeypadTypeToken().type)
            val data = response.data
            if (data == null) {
                throw ApolloResponseException(response)
            } else {
                Single.just(data)
            }
        } catch (e: java.lang.Exception) {
            Single.error(e)
        }
    }

    /**
     * Same steps as biometry. The data is identical for every idBel, keypad or deviceId value. As
     * the real login does, the answer's access token is stored for the session.
     */
    override fun login(
        idBel: String,
        keypad: String,
        clientTimestamp: String,
        lclBpiMetadata: String,
        deviceId: String?
    ): Single<LoginMutation.Data> {
        return try {
            val fileContent = AssetUtil.openAssetFile(
                context,
                BOUCHONS_PATH + "login.json"
            )
            val response: Response<LoginMutation.Data> =
                Gson().fromJson(fileContent, LoginTypeToken().type)
            val data = response.data
            if (data == null) {
                throw ApolloResponseException(response)
            } else {
                // The write happens on each successful subscription, not when login is called. A
                // null login or accessToken leaves any earlier token in the cache unchanged.
                Single.just(data).doOnSuccess { it.login?.accessToken?.let { token -> cachesProvider.sessionCache.apolloCache.accessToken = token } }
            }
        } catch (e: java.lang.Exception) {
            Single.error(e)
        }
    }

    /**
     * This method only reads logout.json. Nothing here clears the token that login stored in the
     * session cache.
     */
    override fun logout(): Single<LogoutMutation.Data> {
        return try {
            val fileContent = AssetUtil.openAssetFile(
                context,
                BOUCHONS_PATH + "logout.json"
            )
            val response: Response<LogoutMutation.Data> =
                Gson().fromJson(fileContent, LogoutTypeToken().type)
            val data = response.data
            if (data == null) {
                throw ApolloResponseException(response)
            } else {
                Single.just(data)
            }
        } catch (e: java.lang.Exception) {
            Single.error(e)
        }
    }

    /**
     * None of the four arguments is read, so any contract id or type selects the same stubbed
     * contract.
     */
    override fun selectContract(
        contractId: String,
        contractType: String,
        deviceId: String?,
        isEnrollmentFlagNeeded: Boolean?
    ): Single<SelectContractMutation.Data> {
        return try {
            val fileContent = AssetUtil.openAssetFile(
                context,
                BOUCHONS_PATH + "selectContract.json"
            )
            val response: Response<SelectContractMutation.Data> =
                Gson().fromJson(fileContent, SelectContractTypeToken().type)
            val data = response.data
            if (data == null) {
                throw ApolloResponseException(response)
            } else {
                Single.just(data)
            }
        } catch (e: java.lang.Exception) {
            Single.error(e)
        }
    }

    /**
     * contractType, contractId and version are ignored, and the stub decides the outcome alone.
     */
    override fun updateAgreementVersion(
        contractType: String,
        contractId: String,
        version: String
    ): Single<UpdateAgreementVersionMutation.Data> {
        return try {
            val fileContent = AssetUtil.openAssetFile(
                context,
                BOUCHONS_PATH + "updateAgreementVersion.json"
            )
            val response: Response<UpdateAgreementVersionMutation.Data> =
                Gson().fromJson(fileContent, UpdateAgreementVersionTypeToken().type)
            val data = response.data
            if (data == null) {
                throw ApolloResponseException(response)
            } else {
                Single.just(data)
            }
        } catch (e: java.lang.Exception) {
            Single.error(e)
        }
    }

    /**
     * oldCode is never checked, so any old code succeeds as long as the stub carries data.
     */
    override fun updatePassword(
        oldCode: String,
        newCode: String,
        birthDate: String?
    ): Single<UpdatePasswordMutation.Data> {
        return try {
            val fileContent = AssetUtil.openAssetFile(
                context,
                BOUCHONS_PATH + "updatePassword.json"
            )
            val response: Response<UpdatePasswordMutation.Data> =
                Gson().fromJson(fileContent, UpdatePasswordTypeToken().type)
            val data = response.data
            if (data == null) {
                throw ApolloResponseException(response)
            } else {
                Single.just(data)
            }
        } catch (e: java.lang.Exception) {
            Single.error(e)
        }
    }

    /**
     * The path is relative to the assets root, and each method appends its own file name. For
     * example, keypad() opens bouchons/graphqlauth/keypad.json.
     */
    companion object {
        // Asset folder holding the stubbed responses
        private const val BOUCHONS_PATH = "bouchons/graphqlauth/"
    }
}
