/*
 * Sends each MileRix call through APWSManager.doRequest. Every method builds its APWSRequest
 * inside Single.create, so a request is sent only on subscription, and a new one on each
 * subscription. The emitter is handed to OnAPWSCallListenerSingleAdapter as the request's
 * listener, and the Single completes through that listener. The POST calls put their values in the
 * body, the notification fetch puts them in the query string, and every request sets isSecure to
 * false.
 */
package fr.caldetro.android.customerarea.core.data.milerix.remote

import com.milerix.manager.ws.APWSManager.HttpMethod.GET
import com.milerix.manager.ws.APWSManager.HttpMethod.POST
import com.milerix.manager.ws.APWSManager.doRequest
import com.milerix.manager.ws.APWSRequest
import fr.caldetro.android.customerarea.core.data.milerix.OnAPWSCallListenerSingleAdapter
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse
import io.reactivex.Single

/**
 * The two association paths differ only by the /delete suffix.
 */
private const val API_POST_ASSOCIATIONS_DELETE = "/v1/associations/delete"
private const val API_POST_ASSOCIATIONS = "/v1/associations"
private const val API_POST_OPTIN = "/v1/optin"
private const val API_GET_NOTIFICATIONS = "/v1/notifications"

/**
 * Parameter names shared by the POST bodies and the GET query.
 */
private const val KEY_ID_HASHED = "id_hashed"
private const val KEY_FORCED = "forced"
private const val KEY_OPT = "opt"
private const val KEY_TOKEN = "token"
private const val KEY_UNREAD_ONLY = "unread_only"
private const val KEY_FORMAT = "format"

class MileRixRemoteDataSourceImpl : MileRixRemoteDataSource {
    override fun postAssociationsDelete(idHashed: String?): Single<MileRixResponse> {
        return Single.create { emitter ->
            val request = APWSRequest(POST, API_POST_ASSOCIATIONS_DELETE, OnAPWSCallListenerSingleAdapter(emitter)).apply {
                // A null idHashed is sent as an empty string, so the key is always present.
                addPostParam(KEY_ID_HASHED, idHashed.orEmpty())
                isSecure = false
            }
            doRequest(request)
        }
    }

    override fun postAssociations(idHashed: String?, forced: Boolean): Single<MileRixResponse> {
        return Single.create { emitter ->
            val request = APWSRequest(POST, API_POST_ASSOCIATIONS, OnAPWSCallListenerSingleAdapter(emitter)).apply {
                addPostParam(KEY_ID_HASHED, idHashed.orEmpty())
                // forced is passed as a Boolean; how it is encoded is left to addPostParam.
                addPostParam(KEY_FORCED, forced)
                isSecure = false
            }
            doRequest(request)
        }
    }

    override fun postOptin(idHashed: String?, opt: Boolean): Single<MileRixResponse> {
        return Single.create { emitter ->
            val request = APWSRequest(POST, API_POST_OPTIN, OnAPWSCallListenerSingleAdapter(emitter)).apply {
                addPostParam(KEY_ID_HASHED, idHashed.orEmpty())
                // The opt flag goes out as a Boolean, but the reply carries opt as an Int compared
                // with USER_OPT_IN.
                addPostParam(KEY_OPT, opt)
                isSecure = false
            }
            doRequest(request)
        }
    }

    override fun getNotifications(idHashed: String?, token: String?): Single<MileRixResponse> {
        return Single.create { emitter ->
            val request = APWSRequest(GET, API_GET_NOTIFICATIONS, OnAPWSCallListenerSingleAdapter(emitter)).apply {
                // Null id and token become empty strings here as well, so both query keys are
                // always sent.
                addGetParam(KEY_ID_HASHED, idHashed.orEmpty())
                addGetParam(KEY_TOKEN, token.orEmpty())
                // Fixed flags: only unread entries are requested, in JSON so they parse into
                // MileRixResponse.
                addGetParam(KEY_UNREAD_ONLY, "true")
                addGetParam(KEY_FORMAT, "json")
                isSecure = false
            }
            doRequest(request)
        }
    }
}
