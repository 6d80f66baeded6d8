/*
 * Runs a Volley request whose parsed result is always a new JSONObject with three keys: "data" for
 * the body, "headers" for the response headers and "code" for the status code. When an AESCrypt is
 * given, the body is passed through its decrypt together with the APWSRequest. The secondary
 * constructor picks GET when there is no JSON body and POST otherwise, and deliverResponse
 * forwards only non-null results to the listener.
 */
package com.milerix.manager.ws

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.milerix.utils.security.AESCrypt
import org.json.JSONObject

open class CryptJsonObjectRequest(method: Int,
                                  url: String,
                                  var data: JSONObject?,
                                  var listener: Response.Listener<Any>,
                                  errorListener: Response.ErrorListener?,
                                  var crypt: AESCrypt?,
                                  var request: APWSRequest
) : Request<Any>(method, url, errorListener){

    constructor( url: String,
                 jsonRequest: JSONObject?,
                 listener: Response.Listener<Any>,
                 errorListener: Response.ErrorListener?,
                 crypt: AESCrypt?,
                 request: APWSRequest)  :  this(if ( jsonRequest == null ) Method.GET else Method.POST,
        url,
        jsonRequest,
        listener,
        errorListener,
        crypt,
        request)

    /**
     * A null parsed response is dropped and the listener is not called.
     */
    override fun deliverResponse(response: Any?) {
        response?.let{
            listener.onResponse(it)
        }
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<Any>? {
        if (response != null) {
            val jsonResponse = JSONObject()
            // JSONObject.put returns the object itself, so the raw UTF-8 text is used only when
            // crypt is null. If decrypt yields null, put with a null value leaves no "data" key.
            if (this.crypt == null || jsonResponse.put("data", this.crypt!!.decrypt(response, request)) == null) {
                jsonResponse.put("data", String(response.data, Charsets.UTF_8))
            }
            jsonResponse.put("headers", response.headers)
            jsonResponse.put("code", response.statusCode)
            // Cache metadata for Volley is derived from the response headers.
            return Response.success(jsonResponse, HttpHeaderParser.parseCacheHeaders(response))
        } else {
            return null
        }
    }

    /**
     * Always reports JSON, whatever outputFormat the APWSRequest holds.
     */
    override fun getBodyContentType(): String {
        return "application/json"
    }
}
