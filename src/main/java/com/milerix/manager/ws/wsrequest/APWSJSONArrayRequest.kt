/*
 * The property setter wraps whatever listener is assigned, so both onResponse callbacks receive a
 * JSONArray in place of the raw response. Every other callback is forwarded to that listener
 * unchanged. Because the wrapping happens only in the setter, the listener must be assigned
 * through onAPWSCallListener after construction.
 */
package com.milerix.manager.ws.wsrequest

import com.milerix.manager.ws.APWSManager
import com.milerix.manager.ws.APWSRequest
import com.milerix.manager.ws.OnAPWSCallListener
import org.json.JSONArray

/**
 * A call whose listener receives the response body parsed as a JSONArray. A body that is not a
 * JSON array throws JSONException from onResponse, so the listener's onResponse is not called.
 */
class APWSJSONArrayRequest(method: APWSManager.HttpMethod, action: String) : APWSRequest(method, action) {

    /**
     * Until a listener is assigned, the value is a bare OnAPWSCallListener that overrides nothing.
     */
    override var onAPWSCallListener: OnAPWSCallListener = object : OnAPWSCallListener() {}
        set(listener) {
            field = object : OnAPWSCallListener() {
                override fun onResponse(request: APWSRequest, response: Any) =
                    listener.onResponse(request, toJSONArray(response))

                override fun onResponse(request: APWSRequest, response: Any, headers: Map<String, String>) =
                    listener.onResponse(request, toJSONArray(response), headers)

                override fun onError(request: APWSRequest, httpCode: Int, responseContent: String) =
                    listener.onError(request, httpCode, responseContent)

                override fun doBefore(request: APWSRequest) = listener.doBefore(request)

                override fun doAfter(request: APWSRequest) = listener.doAfter(request)

                override fun onCancel() = listener.onCancel()

                override fun onNoConnection(request: APWSRequest, cacheContent: String, cacheTimestamp: Long) =
                    listener.onNoConnection(request, cacheContent, cacheTimestamp)
            }
        }

    /**
     * A response that already is a JSONArray passes as it is. Anything else is turned into text
     * and parsed, so the String "[1,2]" gives a two-element array.
     */
    private fun toJSONArray(response: Any): JSONArray = response as? JSONArray ?: JSONArray(response.toString())
}
