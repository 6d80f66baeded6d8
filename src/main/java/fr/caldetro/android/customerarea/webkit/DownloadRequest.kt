/*
 * Bundles one download's URL, user agent, content disposition, MIME type and length.
 */
package fr.caldetro.android.customerarea.webkit

data class DownloadRequest(
    val url: String,
    val userAgent: String?,
    val contentDisposition: String?,
    val mimetype: String?,
    val contentLength: Long,
)
