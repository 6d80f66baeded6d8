/*
 * Bridges blob downloads from a WebView to device storage. The companion builds a script that runs
 * in the page, fetches a blob URL, reads it as a base64 data URL and returns it through the
 * JavaScript object registered as "Android". Success goes to processBase64Data, and any HTTP or
 * read failure goes to onFetchingDataError. processBase64Data takes the file extension from the
 * MIME subtype, names the file by the current time and writes the decoded bytes to the public
 * Downloads folder. On Android Q and later it writes through MediaStore, otherwise to a direct
 * file. The resulting File, or null, goes to the optional Listener.
 */
package fr.caldetro.android.customerarea.views.webviews

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface

import androidx.annotation.RequiresApi

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class JavascriptBlobDownloaderInterface(val context: Context, val listener: Listener? = null) {

    companion object {
        /**
         * Needed to get the downloaded blob object from the intercepted URL
         * @param blobUrl URL of blob object to be download
         * @return Javascript String to perform the blob download
         */
        @JvmStatic
        fun getBase64StringFromBlobUrl(blobUrl: String): String {
            // The URL is spliced into the script as a single-quoted literal. The script returns
            // nothing itself, and its result arrives later through the bridge calls. A non-200
            // status, an XHR error or a FileReader error each end in onFetchingDataError.
            return """
            javascript: (() => {
                async function getBase64StringFromBlobUrl() {
                    const xhr = new XMLHttpRequest();
                    xhr.open('GET', '$blobUrl', true);
                    xhr.setRequestHeader('Content-type', '*/*');
                    xhr.responseType = 'blob';
                    xhr.onload = () => {
                        if (xhr.status === 200) {
                            const blobResponse = xhr.response;
                            const fileReaderInstance = new FileReader();
                            fileReaderInstance.onloadend = () => {
                                console.log('Downloaded $blobUrl successfully!');
                                const base64data = fileReaderInstance.result;
                                Android.processBase64Data(base64data);
                            };
                            fileReaderInstance.onerror = () => {
                                Android.onFetchingDataError();
                            };
                            fileReaderInstance.readAsDataURL(blobResponse);
                        } else {
                            Android.onFetchingDataError();
                        }
                    };
                    xhr.onerror = () => {
                        Android.onFetchingDataError();
                    };
                    xhr.send();
                }
                getBase64StringFromBlobUrl();
            })()
            """.trimIndent()
        }

        /**
         * Resolves the file system path of a MediaStore item, null if not found
         */
        fun getUriRealPathFromMediaStore(
            context: Context,
            uri: Uri,
            selection: String? = null,
            selectionArgs: Array<String>? = null
        ): String? {
            val projection = arrayOf(MediaStore.MediaColumns.DATA)
            val cursor = context.contentResolver.query(
                uri, projection, selection, selectionArgs, null
            )

            // use closes the cursor on every path. A null cursor or no rows yields null, otherwise
            // the first row's DATA path is returned from the function.
            return cursor?.use {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                    return it.getString(columnIndex)
                } else null
            }
        }
    }

    /**
     * Receives the outcome of processBase64Data or onFetchingDataError. Those run when JavaScript
     * calls them, so this callback arrives on a WebView bridge thread, not the main thread.
     */
    interface Listener {
        /**
         * Callback triggered when download of blob object is ended
         * @param file file downloaded successfully, null if error
         */
        fun onBlobObjectDownloadEnd(file: File?)
    }

    /**
     * Get the base64 string, decode it and save it to a file
     * @param base64Data base64 string
     */
    @JavascriptInterface
    fun processBase64Data(base64Data: String) {
        Log.i("JavascriptInterface/processBase64Data", "Processing base64Data ...")
        // Example: for "data:application/pdf;base64,..." the first slash gives dataType "pdf". The
        // payload starts at the index of ";base64," plus that marker's length.
        val dataSeparator = ";base64,".length
        val endPosition = base64Data.indexOf(";base64,")
        val typeEndPosition = base64Data.indexOf("/")
        val dataType = base64Data.substring((typeEndPosition + 1), endPosition)

        val dateFormat = "yyyy-MM-dd-HH-mm-ss"
        // Locale.ROOT keeps the name's digits independent of the device locale. Names have
        // one-second resolution, so two downloads in the same second get the same name.
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.ROOT)
        val fileName = simpleDateFormat.format(Calendar.getInstance().time) + "." + dataType
        val data = base64Data.substring(endPosition + dataSeparator, base64Data.length)
        // An empty payload is reported as a failure without touching storage.
        if (data.isEmpty()) {
            GlobalLogger.log(IllegalArgumentException("bytes (data) is empty"))
            listener?.onBlobObjectDownloadEnd(null)
        } else {
            try {
                val destinationFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveByMediaStore(fileName, data, dataType)
                } else {
                    saveFile(fileName, data)
                }
                // A null from saveByMediaStore reaches the listener the same way as a caught
                // failure.
                listener?.onBlobObjectDownloadEnd(destinationFile)
            } catch (e: Exception) {
                // Any exception from either save path, including a base64 decode error, is logged
                // and turned into a null result.
                GlobalLogger.log(e)
                listener?.onBlobObjectDownloadEnd(null)
            }
        }
    }

    /**
     * Callback triggered when error during fetching blob data
     */
    @JavascriptInterface
    fun onFetchingDataError() {
        // Called by the injected script on any fetch or read failure.
        listener?.onBlobObjectDownloadEnd(null)
    }

    /**
     * Deprecated in API level 29 but required for older apis
     */
    fun saveFile(fileName: String, bytes: String): File {
        val downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val downloadPath = File(downloadDirectory, fileName)
        // Comparing canonical paths rejects any name that does not resolve directly inside
        // Downloads, such as one containing a separator or "..".
        if (downloadPath.canonicalFile.parentFile != downloadDirectory.canonicalFile) {
            throw IOException("Invalid file name: $fileName")
        }
        Log.i("JavascriptInterface/processBase64Data", "Download Path: " + downloadPath.absolutePath)
        // append=false overwrites an existing file of the same name.
        FileOutputStream(downloadPath, false).use {
            it.write(Base64.decode(bytes, Base64.DEFAULT))
        }
        return downloadPath
    }

    /**
     * save the bytes to a downloads file using [MediaStore]
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveByMediaStore(fileName: String, bytes: String, extension: String): File? {
        // The record goes under Downloads by relative path with the timestamped display name, and
        // its MIME type is built from the extension.
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.MIME_TYPE, "application/$extension")
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        val resolver: ContentResolver = context.contentResolver
        // A null insert result becomes an IOException that is caught here, so a failed insert
        // leaves uri null and the method returns null.
        val uri = try {
            resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("Failed to create new MediaStore record.")
        } catch (e: IOException) {
            null
        }

        if (uri != null) {
            try {
                // Only IOException is caught, and on that failure the new record is deleted. Other
                // exceptions propagate to processBase64Data's handler.
                resolver.openOutputStream(uri).use { outputStream ->
                    if (outputStream == null) {
                        throw IOException("Failed to open output stream.")
                    } else {
                        outputStream.write(Base64.decode(bytes, Base64.DEFAULT))
                    }
                }
            } catch (e: IOException) {
                context.contentResolver.delete(uri, null, null)
            }
        }

        // The File is built from the record's DATA path, looked up through the companion. It is
        // null when the lookup finds no row.
        return uri
            ?.let { getUriRealPathFromMediaStore(context, it) }
            ?.let { File(it) }
    }
}
