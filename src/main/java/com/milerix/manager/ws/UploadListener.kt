/*
 * Receives the outcome of a file upload as text, through one callback for success and one for
 * error.
 */
package com.milerix.manager.ws

interface UploadListener {
    fun onResponse(response: String)
    fun onError(error: String)
}
