/*
 * Abstracts writing a key/value pair into a WebView's browser storage.
 */
package fr.caldetro.android.customerarea.utils

interface WebStorage {
    fun setItem(key: String, value: String)
}
