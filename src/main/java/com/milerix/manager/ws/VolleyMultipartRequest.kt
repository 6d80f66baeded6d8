package com.milerix.manager.ws

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * POST of a multipart/form-data body: one text part per param, then one part per file (field
 * name = map key, filename = the file's name, content = the file's bytes). The response body is
 * handed to the listener as a UTF-8 string.
 * @param timeout in milliseconds; 0 or less keeps Volley's default policy
 * @param contentType content type of the file parts; null sends application/octet-stream
 */
class VolleyMultipartRequest(url: String,
                             private val headers: Map<String, String>,
                             private val params: Map<String, String>,
                             private val files: Map<String, File>,
                             private val listener: Response.Listener<String>,
                             errorListener: Response.ErrorListener,
                             timeout: Int,
                             private val contentType: String?
) : Request<String>(Method.POST, url, errorListener) {

    private val boundary = "apmultipart" + System.currentTimeMillis()

    init {
        if (timeout > 0) {
            retryPolicy = DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        }
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> = HashMap(headers)

    override fun getBodyContentType(): String = "multipart/form-data;boundary=$boundary"

    @Throws(AuthFailureError::class)
    override fun getBody(): ByteArray {
        val out = ByteArrayOutputStream()
        for ((key, value) in params) {
            out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"$key\"\r\n\r\n$value\r\n").toByteArray(Charsets.UTF_8))
        }
        for ((key, file) in files) {
            out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"$key\"; filename=\"${file.name}\"\r\n" +
                    "Content-Type: ${contentType ?: "application/octet-stream"}\r\n\r\n").toByteArray(Charsets.UTF_8))
            out.write(file.readBytes())
            out.write("\r\n".toByteArray(Charsets.UTF_8))
        }
        out.write("--$boundary--\r\n".toByteArray(Charsets.UTF_8))
        return out.toByteArray()
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        return Response.success(String(response.data, Charsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: String) {
        listener.onResponse(response)
    }
}
