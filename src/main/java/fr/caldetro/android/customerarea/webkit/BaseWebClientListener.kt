/*
 * Callbacks a web client uses to report errors, drive a progress dialog and decide whether to
 * override a URL.
 */
package fr.caldetro.android.customerarea.webkit

import android.net.Uri

interface BaseWebClientListener {

    fun showWebViewError(throwable: Throwable)

    fun hideProgressDialog()

    fun showProgressDialog()

    fun shouldOverrideUrlLoading(url: Uri): Boolean
}
