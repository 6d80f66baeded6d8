/*
 * Base class for web-service event callbacks in which every callback has an empty default body.
 * Subclasses therefore override only the events they care about, as the anonymous default listener
 * in APWSRequest does.
 */
package com.milerix.manager.ws

import java.io.IOException

abstract class OnAPWSCallListener {

    @Throws(IOException::class)
    open fun onResponse(request: APWSRequest, response: Any) {}

    open fun onResponse(request: APWSRequest, response: Any, headers: Map<String, String>) {}

    open fun onError(request: APWSRequest, httpCode: Int, responseContent: String) {}

    open fun doBefore(request: APWSRequest) {}

    open fun doAfter(request: APWSRequest) {}

    open fun onUploadProgressChanged(request: APWSRequest, paramName: String, toUpload: Long, uploaded: Long, totalToUpload: Long, totalUploaded: Long) {}

    open fun onDownloadProgressChanged(request: APWSRequest, totalToDownload: Long, totalDownloaded: Long) {}

    open fun onCancel() {}

    open fun onNoConnection(request: APWSRequest, cacheContent: String, cacheTimestamp: Long) {}
}
