/*
 * Describes one web-service call: the HTTP method, the action path, headers, GET, POST and data
 * parameters, an optional raw JSON body and the listener that receives its events. Each add method
 * writes into one of the insertion-ordered maps and returns the same instance, so calls can be
 * chained. The init block takes the timeout from APManager's online configuration when one exists.
 * Fields such as result, responseCode and finalBody have no logic here and are plain mutable
 * slots.
 */
package com.milerix.manager.ws

import android.util.Log
import com.milerix.APManager
import org.json.JSONArray
import java.nio.charset.Charset

open class APWSRequest (val method: APWSManager.HttpMethod, val action:String, open var onAPWSCallListener: OnAPWSCallListener = object : OnAPWSCallListener() {}){
    val TAG = "APWSRequest"

    var charset: Charset = Charsets.UTF_8
    var outputFormat: String = "application/json"


    // Linked maps keep insertion order, so GET parameters appear in cacheKey in the order they
    // were added.
    var headers= linkedMapOf<String, String>()
    var getParams= linkedMapOf<String, String>()
    var postParams= linkedMapOf<String, Any>()
    var dataParams= linkedMapOf<String, Any>()
    var jsonParam: String? = null
    var isSdkRequest: Boolean = false
    var isSecure: Boolean? = null
    var finalBody: String = ""
    // Stays at -1 until something assigns a real status code.
    var responseCode:Int = -1
    var generateCustomKey: Boolean = false
    var sendUserToken: Boolean = false
    // Stays 0 unless the online configuration exists, in which case init multiplies its value by
    // 1000, so 30 becomes 30000.
    var timeout: Int = 0
    var dateStart: Int = 0
    var dateEnd: Int = 0


    var result: String = ""

    /**
     * Names the local cache entries of this call: method, action and GET parameters, e.g.
     * "GET /sdk/texts{locale=fr_FR}".
     */
    val cacheKey: String
        get() = "$method $action$getParams"

    // Runs after the property initializers above, so a configured timeout replaces the default of
    // 0.
    init {
        val localConfiguration = APManager.instance.onlineConfiguration
        localConfiguration?.let{
            val timeOut = it.timeout
            Log.i(TAG, "timeout setted to " + timeOut)
            timeout = timeOut * 1000
        }
    }

    fun addHeader(key: String, value: String): APWSRequest {
        headers.put(key, value)
        return this
    }
    fun addHeader(key: String, value: Int): APWSRequest {
        return addHeader(key, value.toString())
    }
    fun addHeader(key: String, value: Long): APWSRequest {
        return addHeader(key, value.toString())
    }
    fun addHeader(key: String, value: Float): APWSRequest {
        return addHeader(key, value.toString())
    }
    fun addHeader(key: String, value: Boolean): APWSRequest {
        // Goes through the Int overload, so true becomes the header value "1" and false becomes
        // "0".
        return addHeader(key, if (value) 1 else 0)
    }

    // To add a parameter on the GetParams
    fun addGetParam(key: String, value: String): APWSRequest {
        getParams.put(key, value)
        return this
    }
    fun addGetParam(key: String, value: Int): APWSRequest {
        return addGetParam(key, value.toString())
    }
    fun addGetParam(key: String, value: Long): APWSRequest {
        return addGetParam(key, value.toString())
    }
    fun addGetParam(key: String, value: Float): APWSRequest {
        return addGetParam(key, value.toString())
    }
    fun addGetParam(key: String, value: Boolean): APWSRequest {
        return addGetParam(key, if (value) 1 else 0)
    }
    // Only the first element decides the encoding: Booleans become "1" or "0", and String, Int,
    // Long or Float become toString(). For example, key "ids" with ["a","b"] adds ids[0]=a and
    // ids[1]=b. An empty list, or one whose first element has another type, adds nothing.
    fun addGetParam(key: String, value: List<*>): APWSRequest {
        if (!value.isEmpty() && value[0] is Boolean) {
            for (i in 0 until value.size) {
                getParams.put(key + "["+i+"]", (if (value[i] as Boolean) 1 else 0).toString())
            }
        } else if (!value.isEmpty() && (value[0] is String || value[0] is Int || value[0] is Long || value[0] is Float)) {
            for (i in 0 until value.size) {
                getParams.put(key + "["+i+"]", value[i].toString())
            }
        }
        return this
    }

    // To add a parameter on the PostParams
    fun addPostParam(key: String, value: Any): APWSRequest {
        // A repeated key replaces the earlier value.
        postParams[key] = value
        return this
    }

    // To add each JSONArray of the list as an indexed PostParam
    fun addPostParam(key: String, value: List<*>): APWSRequest {
        // Each element must be a JSONArray; any other element makes the cast throw
        // ClassCastException.
        for (i in 0 until value.size) {
            addPostParam(key + "[" + i + "]", value[i] as JSONArray)
        }
        return this
    }

    // To set the JSON parameter
    fun addJsonParam(json: String): APWSRequest {
        // Only one JSON body is kept, so a later call replaces the earlier one.
        jsonParam = json
        return this
    }

    // To add a parameter on the DataParams
    fun addDataParam(key: String, value: Any): APWSRequest {
        dataParams[key] = value
        return this
    }


    override fun toString(): String {
        return "" + this.method + " - " + this.action
    }
}
