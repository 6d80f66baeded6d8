package com.milerix.manager.ws

import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.milerix.APManager
import com.milerix.APModuleManagerBase
import com.milerix.manager.stats.entities.APLastRequests
import com.milerix.utils.APDeviceUtils
import com.milerix.utils.APNetworkUtils
import com.milerix.utils.APPrefUtils
import com.milerix.utils.APScreenUtils
import com.milerix.utils.APUUIDUtils
import com.milerix.utils.security.AESCrypt
import com.milerix.utils.security.APJWTUtils
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.Locale

object APWSManager : APModuleManagerBase() {

    private const val TAG = "APWSManager"
    private var queue: RequestQueue? = null
        get() {
            // Created lazily on first use from context, so context must be set before the first
            // request is sent.
            if (field == null) {
                field = Volley.newRequestQueue(context)
            }
            return field
        }
    var isCallWsSecure = false

    @JvmStatic
    fun doRequest(request: APWSRequest): APWSRequest {
        addRequestToQueue(request)
        return request
    }

    /**
     * Add a request into a Volley queue
     * @param request of query to call. request contains required data
     */
    private fun addRequestToQueue(request: APWSRequest) {
        // Without an app secret no request is built (its key would never reach 16 characters); the
        // caller gets the error of a call that got no answer.
        if (localConfiguration.appSecret.isEmpty()) return request.onAPWSCallListener.onError(request, 408, "{}")
        // A custom key request gets its own AESCrypt; other requests use one built from
        // localConfiguration.
        val crypt = if (request.generateCustomKey) AESCrypt() else AESCrypt(localConfiguration)

        val apMethod = forgeUrl(request)
        // DELETE is sent as a POST; getHeaders then adds X-AP-Method: DELETE so the call still
        // carries its real method.
        val method: Int = when (request.method.toString()) {
            "GET" -> Request.Method.GET
            "POST", "DELETE" -> Request.Method.POST
            "PUT" -> Request.Method.PUT
            "PATCH" -> Request.Method.PATCH
            else -> {
                // Unmapped methods are logged and dropped; the request is never queued and no
                // listener is called.
                Log.e(TAG, "UNKNOWN REQUEST METHOD")
                return
            }
        }

        // A non-null per-request isSecure overrides the global isCallWsSecure flag, in either
        // direction.
        val isCrypt = request.isSecure ?: isCallWsSecure

        val listener: Response.Listener<Any> = Response.Listener { response ->
            try {
                // The response must be a JSONObject holding "data" and "headers"; any other shape
                // throws inside the try, so no callback runs and nothing is recorded.
                val data = (response as JSONObject)["data"]
                val headers: Map<String, String> = response["headers"] as MutableMap<String, String>
                // Both onResponse overloads fire on every success, the one with headers first.
                request.onAPWSCallListener.onResponse(request, data, headers)
                request.onAPWSCallListener.onResponse(request, data)
                request.result = data.toString()
                // Success always records 200, whatever status the server actually sent.
                request.responseCode = 200
                addToStack(request, false)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "DATA OR HEADERS RESPONSE NOT PARSALABLE")
            }
            Log.d(TAG, "Response is: $response")
        }
        val errorListener: Response.ErrorListener? = Response.ErrorListener { error ->
            if (isCrypt && error?.networkResponse != null) {
                try {
                    val json = crypt.decrypt(error.networkResponse, request)
                    Log.d(TAG, "NetworkResponse is: $json")
                    request.onAPWSCallListener.onError(request, error.networkResponse.statusCode, json)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (error != null) {
                // With no networkResponse at all, listeners get 408 and an empty JSON object, and
                // result and responseCode keep their previous values.
                request.onAPWSCallListener.onError(request,
                        if (error.networkResponse != null) error.networkResponse.statusCode else 408,
                        if (error.networkResponse != null) String(error.networkResponse.data) else "{}")

                if (error.networkResponse != null) {
                    val b = error.networkResponse.data
                    request.result = String(b)
                    request.responseCode = error.networkResponse.statusCode
                }
                addToStack(request, true)
            } else {
                Log.d(TAG, "An error occurred")
            }
        }

        val jsonObjectRequest: CryptJsonObjectRequest = object : CryptJsonObjectRequest(method, apMethod, null, listener, errorListener, if (isCrypt) crypt else null, request) {

            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                // SDK headers go in first and caller headers last, so a caller header with the
                // same key replaces the SDK one.
                headers.putAll(getSdkHeaders(request, crypt, isCrypt))
                if (request.method.name == "DELETE") {
                    headers["X-AP-Method"] = "DELETE"
                }
                headers.putAll(request.headers)
                return headers
            }

            override fun getBody(): ByteArray {
                val data = getBodyPostParams(request)
                // finalBody keeps the plaintext JSON, even for encrypted calls; addToStack uses it
                // for bodyLength and, on errors, for the logged body.
                request.finalBody = data.toString()
                if (isCrypt) {
                    try {
                        return crypt.encrypt(data.toString()).toByteArray()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return data.toString().toByteArray()
            }
        }

        // Add the request to the RequestQueue.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                request.timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

        queue?.add(jsonObjectRequest)
    }

    /**
     * Generate post param in Json
     * @param request of query to call. request contains required data
     * @return post param in Json
     */
    internal fun getBodyPostParams(request: APWSRequest): JSONObject {
        //Post params
        val jsonParams: JSONObject
        if (request.jsonParam != null) {
            jsonParams = JSONObject(request.jsonParam)
        } else {
            // Used only when jsonParam is null, so jsonParam wins if both are set.
            jsonParams = JSONObject(request.postParams as Map<*, *>)
        }
        return jsonParams
    }

    private fun addToStack(request: APWSRequest, isError: Boolean) {
        // Calls to the statistics endpoint are not recorded, so sending statistics does not add
        // entries of its own.
        if (request.action != "/sdk/statistics") {
            val logRequest = APLastRequests()
            logRequest.method = request.method.name
            logRequest.endpoint = request.action
            logRequest.bodyLength = request.finalBody.length
            logRequest.httpCode = request.responseCode
            logRequest.resultLength = request.result.length
            logRequest.success = !isError

            // Only failing status codes (400 and above) keep the full body and result; other
            // entries store only their lengths.
            if (logRequest.httpCode >= 400) {
                logRequest.result = request.result
                logRequest.body = request.finalBody
            }

            //stats
            saveArrayStack(logRequest)
        }
    }

    /**
     * Parsed again from preferences on every read, with an empty array when nothing is stored.
     */
    private val arrayStack: JSONArray
        get() = JSONArray(APPrefUtils.readString("PREFS_LAST_REQUEST", "[]"))

    private fun saveArrayStack(logRequest: APLastRequests) {
        APPrefUtils.writeString("PREFS_LAST_REQUEST", arrayStack.put(JSONObject(Gson().toJson(logRequest))).toString())
    }

    /**
     * The recorded last requests (see addToStack), as stored.
     */
    @JvmStatic
    fun getStackJSON(): JSONArray = arrayStack

    /**
     * Cancels every request still queued or running; their listeners are not called.
     */
    @JvmStatic
    fun cancelAll() {
        queue?.cancelAll(RequestQueue.RequestFilter { true })
    }

    /**
     * Generate url based on static param
     * @param request of query to call, holds the API action (user, push, product, ...)
     * @return complete url
     */
    private fun forgeUrl(request: APWSRequest): String {
        val appName = localConfiguration.appName

        //Base Url
        val builder: StringBuilder = if (request.isSdkRequest) {
            val baseUrl = localConfiguration.sdkBaseURL
            // A base URL from localConfiguration overrides the default host built from appName.
            if (baseUrl != null) { //case url forged by user
                StringBuilder(baseUrl)
            } else {
                StringBuilder("https://$appName.ap-sdk.com")
            }
        } else {
            val baseUrl = localConfiguration.baseURL
            if (baseUrl != null) { //case url forged by user
                StringBuilder(baseUrl)
            } else {
                StringBuilder("https://$appName.ap-api.com")
            }
        }
        if (!request.action.startsWith("/")) {
            builder.append("/")
        }
        builder.append(request.action)

        //Get params
        val getParams = request.getParams
        if (getParams.isNotEmpty()) {
            val getParamUrl = StringBuilder()
            getParamUrl.append("?")
            // Each key and value is URL-encoded as UTF-8 and pairs are joined by "&": {a="1 2",
            // b="x"} gives "?a=1+2&b=x". Pair order follows the map's iteration order.
            for ((key, value) in getParams) {
                getParamUrl
                        .append(URLEncoder.encode(key, Charsets.UTF_8.displayName()))
                        .append("=").append(URLEncoder.encode(value, Charsets.UTF_8.displayName())).append("&")
            }
            // Drops the trailing "&" left by the loop; an empty map never gets here, so no bare
            // "?" is added.
            builder.append(getParamUrl.substring(0, getParamUrl.length - 1).toString()) // remove last [&]
        }
        Log.d(TAG, "Call url : $builder")
        return builder.toString()
    }

    /**
     * Generate header for the call
     * @return specific SDK headers for Http call
     */
    private fun getSdkHeaders(): HashMap<String, String> {
        return getSdkHeaders(null, null, false)
    }

    /**
     * Generate header for the call
     * @param request
     * @param encode
     * @param isEncoded
     * @return specific SDK headers for Http call
     */
    internal fun getSdkHeaders(request: APWSRequest?, encode: AESCrypt?, isEncoded: Boolean): HashMap<String, String> {
        var charset = Charsets.UTF_8.displayName()
        // A charset set on the request replaces the UTF-8 default for Accept-Charset.
        if (request != null && request.charset != null) {
            charset = request.charset!!.displayName()
        }
        return getSdkHeaders(request, charset, encode, isEncoded)
    }

    /**
     * Generate header for the call
     * @param request
     * @param charset
     * @param encode
     * @param isEncoded
     * @return specific SDK headers for Http call
     */
    private fun getSdkHeaders(request: APWSRequest?, charset: String, encode: AESCrypt?, isEncoded: Boolean): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Accept"] = request?.outputFormat ?: "application/json"
        headers["Accept-Charset"] = charset

        val tmCountryIso = Locale.getDefault().country
        // Country and language saved in preferences take priority over the device locale; the
        // header reads like "fr_FR".
        val country = APPrefUtils.readString("AP_PREFS_COUNTRY", null) ?: tmCountryIso
        val langIso = Locale.getDefault().language
        val language = APPrefUtils.readString("AP_PREFS_LANGUAGE", null) ?: langIso
        headers["Accept-Language"] = "${language}_${country}"

        headers["X-AP-Key"] = localConfiguration.appKey
        val versionApp = localConfiguration.versionApp
        if (versionApp != null) {
            headers["X-AP-AppVersion"] = versionApp
        }
        headers["X-AP-SDKVersion"] = "5.3.4"
        headers["X-AP-Deviceuid"] = APDeviceUtils.getDeviceUID()
        headers["X-AP-OS"] = "android"
        headers["X-AP-Screen"] = APScreenUtils.getScreenSizeString(context)
        headers["X-AP-Network"] = APNetworkUtils.getConnectionType(context)
        // Seconds since the epoch: 1234567890123 ms gives "1234567890".
        headers["X-AP-RealTime"] = (System.currentTimeMillis() / 1000L).toString()
        headers["X-AP-SESSIONID"] = APUUIDUtils.sessionUUID

        //Crypt
        if (encode != null) {
            val jWTUtils = APJWTUtils(encode)
            // A non-null encode requires a non-null request here, since the sendUserToken read is
            // forced; the no-argument overload passes null for both, so it never reaches this
            // branch.
            headers["X-AP-Authorization"] = jWTUtils.encodeJWT(getPayload(request?.dataParams, request!!.sendUserToken, isEncoded, encode.randomKey).toString())
            headers["X-AP-Secret"] = encode.iv
        }
        return headers
    }

    /**
     * Generate JWT payload
     * @param datas
     * @param sendToken
     * @param isEncoded
     * @param randomKey
     * @return jwt payload
     */
    private fun getPayload(datas: LinkedHashMap<String, Any>?, sendToken: Boolean, isEncoded: Boolean, randomKey: String?): JSONObject {
        val payload = JSONObject()
        payload.put("appname", localConfiguration.appName)
        val utoken = APManager.instance.localConfiguration.getUserToken()
        // The user token goes into the payload only when the request asks for it and a token
        // exists.
        if (utoken != null && sendToken) {
            payload.put("utoken", utoken)
        }
        // Expiry is five minutes ahead, in seconds: a current time of 1000000 ms gives (1000000 +
        // 300000) / 1000 = 1300.
        payload.put("exp", (Calendar.getInstance().timeInMillis + 300000) / 1000)// Now + 5min (in seconds)
        val sec = JSONObject()
        if (randomKey != null) {
            sec.put("secure_key", randomKey)
        }
        // Both secure flags mirror isEncoded as 1 or 0.
        sec.put("secure_parameter", if (isEncoded) 1 else 0)
        sec.put("secure_answer", if (isEncoded) 1 else 0)
        payload.put("sec", sec)
        // The "data" object is added only for a non-empty map; null or empty leaves the key out.
        if (datas != null && datas.size > 0) {
            val data = JSONObject()
            for ((key, value) in datas) {
                data.put(key, value)
            }
            payload.put("data", data)
        }
        return payload
    }


    //FILE OPERATION
    fun doRequest(request: FileRequest): FileRequest {
        // File requests get the plain SDK headers only, built with no request and no AESCrypt, so
        // they carry no X-AP-Authorization or X-AP-Secret.
        request.headers.putAll(getSdkHeaders())
        val task = request.build()

        // The token is added as the "token" parameter only when sendUserToken is set and a user
        // token exists.
        if (request.sendUserToken) {
            val token = APManager.instance.localConfiguration.getUserToken()
            if (token != null) {
                request.addParam("token", token)
            }
        }
        queue?.add(task)

        return request
    }

    enum class HttpMethod(val method: String) {
        GET("GET"),
        POST("POST"),
        PATCH("PATCH"),
        PUT("PUT"),
        DELETE("DELETE");
    }

    /**
     * This override is used to upload a file
     * Callback will be received in uploadListener
     * @param filename Filename you want to add to the request
     * @param file File you want to upload
     * @param uploadListener To get upload file callback
     */
    fun uploadFile(filename: String, file: File, uploadListener: UploadListener) {
        uploadFile(filename, file, null, null, uploadListener, null, null)
    }

    /**
     * This override is used to upload a file
     * Callback will be received in uploadListener
     * @param filename Filename you want to add to the request
     * @param file File you want to upload
     * @param params Extra parameters you want to add to the request
     * @param uploadListener To get upload file callback
     */
    fun uploadFile(filename: String, file: File, params: HashMap<String, String>?, uploadListener: UploadListener) {
        uploadFile(filename, file, params, null, uploadListener, null, null)
    }

    /**
     * This override is used to upload a file
     * Callback will be received in uploadListener
     * @param filename Filename you want to add to the request
     * @param file File you want to upload
     * @param params Extra parameters you want to add to the request
     * @param url Url you want to call
     * @param uploadListener To get upload file callback
     */
    fun uploadFile(filename: String, file: File, params: HashMap<String, String>?, url: String?, uploadListener: UploadListener) {
        Log.d(TAG, "upload one file")
        val files = HashMap<String, File>()
        // The filename is used as the field name for the single file in the map.
        files[filename] = file
        uploadFiles(files, params, url, uploadListener, null, null)
    }

    /**
     * This override is used to upload a file
     * Callback will be received in uploadListener
     * @param filename Filename you want to add to the request
     * @param file File you want to upload
     * @param params Extra parameters you want to add to the request
     * @param url Url you want to call
     * @param uploadListener To get upload file callback
     * @param timeout Timeout of the request
     */
    fun uploadFile(filename: String, file: File, params: HashMap<String, String>?, url: String?, uploadListener: UploadListener, timeout: Int?) {
        Log.d(TAG, "upload one file")
        val files = HashMap<String, File>()
        files[filename] = file
        uploadFiles(files, params, url, uploadListener, timeout, null)
    }

    /**
     * This override is used to upload a file
     * Callback will be received in uploadListener
     * @param filename Filename you want to add to the request
     * @param file File you want to upload
     * @param params Extra parameters you want to add to the request
     * @param url Url you want to call
     * @param uploadListener To get upload file callback
     * @param timeout Timeout of the request
     * @param contentType ContentType of the request
     */
    fun uploadFile(filename: String, file: File, params: HashMap<String, String>?, url: String?, uploadListener: UploadListener, timeout: Int?, contentType: String?) {
        Log.d(TAG, "upload one file")
        val files = HashMap<String, File>()
        files[filename] = file
        uploadFiles(files, params, url, uploadListener, timeout, contentType)
    }

    /**
     * This override is used to upload files
     * Callback will be received in uploadListener
     * @param files List of files with their field names
     * @param uploadListener To get upload file callback
     */
    fun uploadFiles(files: Map<String, File>, uploadListener: UploadListener) {
        uploadFiles(files, null, null, uploadListener, null, null)
    }

    /**
     * This override is used to upload files
     * Callback will be received in uploadListener
     * @param files List of files with their field names
     * @param params Extra parameters you want to add to the request
     * @param uploadListener To get upload file callback
     */
    fun uploadFiles(files: Map<String, File>, params: HashMap<String, String>?, uploadListener: UploadListener) {
        uploadFiles(files, params, null, uploadListener, null, null)
    }

    /**
     * This override is used to upload files
     * Callback will be received in uploadListener
     * @param files List of files with their field names
     * @param params Extra parameters you want to add to the request
     * @param url Url you want to call
     * @param uploadListener To get upload file callback
     * @param timeout Timeout of the request
     * @param contentType ContentType of the request
     */
    fun uploadFiles(files: Map<String, File>, params: HashMap<String, String>?, url: String?, uploadListener: UploadListener, timeout: Int?, contentType: String?) {
        Log.d(TAG, "upload files")
        val request = FileRequest()
        // Wraps the caller's listener and forwards both callbacks unchanged.
        request.listener = object : UploadListener {
            override fun onResponse(response: String) {
                uploadListener.onResponse(response)
            }
            override fun onError(error: String) {
                uploadListener.onError(error)
            }
        }
        if (params != null) {
            request.addParams(params)
        }
        if (url != null) {
            request.url = url
        }
        // Uploads always ask for the user token, so a stored token is sent as a parameter.
        request.sendUserToken = true
        request.addFiles(files)
        // A null timeout or contentType leaves FileRequest's own defaults in place.
        if (timeout != null) {
            request.timeout = timeout
        }
        if (contentType != null) {
            request.contentType = contentType
        }
        APWSManager.doRequest(request)
    }
}
