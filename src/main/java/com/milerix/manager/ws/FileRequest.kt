package com.milerix.manager.ws

import android.util.Log
import com.android.volley.VolleyError
import com.milerix.APModuleManagerBase
import java.io.File

/**
 * FileRequest
 * Used to upload files to the Webservice
 */
class FileRequest {

    /**
     * The host is built from appName, which is read once when the object is created.
     */
    var url: String = "https://" + APModuleManagerBase.localConfiguration.appName + ".upload-service.example/files/upload"
    /**
     * Plain hash maps do not keep order, and a repeated key overwrites the earlier value.
     */
    var headers: MutableMap<String, String> = HashMap()
    var params: MutableMap<String, String> = HashMap()
    var files: MutableMap<String, File> = HashMap()
    var listener: UploadListener? = null
    var sendUserToken: Boolean = false
    var timeout: Int = 0
    var contentType: String? = null


    /**
     * To build the VolleyMultipartRequest, to use when sending the request to the Webservice
     *
     * @return the built VolleyMultipartRequest
     */
    fun build() : VolleyMultipartRequest {
        return VolleyMultipartRequest(url, headers, params, files, { response ->
            if (listener != null) {
                listener!!.onResponse(response)
            }
        }, { error: VolleyError ->

            error.cause?.printStackTrace()
            Log.e("SDK", error.toString())
            var responseString: String
            // networkResponse is null when no response arrived, for example on a timeout. Reading
            // it then throws, and "unknown error" is reported instead.
            try {
                responseString = String(error.networkResponse.data, Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                responseString = "unknown error"
            }

            if (listener != null) {
                listener!!.onError(responseString)
            }
        }, timeout, contentType)
    }


    /**
     * To add a file to upload, redirect to addFiles() method
     *
     * @param filename the name of the parameter that will contain the file content
     * @param file the content of the file to upload as a File
     */
    fun addFile(filename: String, file: File) {
        // A second file under the same name replaces the first.
        return addFiles(mapOf(filename to file))
    }


    /**
     * To add a list of files to upload
     *
     * @param files Map<String, File> where the key is the parameter filename and
     *          the value is the content of the file to upload as a File
     */
    fun addFiles(files: Map<String, File>) {
        this.files.putAll(files)
    }


    /**
     * To add a parameter to the request, redirect to addParams() method
     *
     * @param key the key of the param
     * @param value the value of the param
     */
    fun addParam(key: String, value: String) {
        return addParams(hashMapOf<String, String>(key to value))
    }


    /**
     * To add a list of parameters to the request
     *
     * @param params HashMap<String, String> containing all the parameter to add
     */
    fun addParams(params: HashMap<String, String>) {
        this.params.putAll(params)
    }
}
