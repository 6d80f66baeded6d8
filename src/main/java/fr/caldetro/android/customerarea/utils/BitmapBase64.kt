/*
 * Compresses a bitmap to PNG bytes, whose quality argument is ignored because PNG is lossless.
 * Those bytes are then Base64-encoded without padding or line breaks.
 */
package fr.caldetro.android.customerarea.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

fun Bitmap.base64(): ByteArray =
    ByteArrayOutputStream().let {
        this.compress(Bitmap.CompressFormat.PNG, 100, it)
        it.toByteArray()
    }

fun Bitmap.base64String(): String =
    Base64.encode(base64(), Base64.NO_PADDING or Base64.NO_WRAP).toString(Charsets.UTF_8).trim()
