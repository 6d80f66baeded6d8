/*
 * Decodes images from a content URI into bitmaps that are downsampled to a requested size and
 * turned upright from their EXIF orientation. It also encodes bitmaps as JPEG bytes or Base64
 * text, and draws a drawable resource into a map marker descriptor. decodeBitmap reads the same
 * URI three times in order: a bounds-only pass, a full decode, and an EXIF read whose result is
 * turned into a Matrix.
 */
package fr.caldetro.android.customerarea.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class BitmapUtils {

    companion object {
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun decodeBitmap(
            contentResolver: ContentResolver,
            uri: Uri,
            desiredWidth: Int = 0,
            desiredHeight: Int = 0
        ): Bitmap {

            // First decode with inJustDecodeBounds=true to check dimensions
            var options = BitmapFactory.Options().apply {
                // In this bounds-only pass, decodeStream allocates no pixels and only fills
                // outWidth and outHeight, so the sample size can be chosen before the real decode.
                inJustDecodeBounds = true
            }
            contentResolver.openInputStream(uri).use { input ->
                BitmapFactory.decodeStream(
                    input,
                    null,
                    options
                )
            }

            options.inSampleSize = 1
            // Doubles the sample size until both scaled limits cover the source size. For example,
            // 4000x3000 into 1000x1000 goes 1, 2, then 4; there 4000 <= 4000 and 3000 <= 4000 stop
            // the loop, giving roughly 1000x750. If either desired dimension is 0, as by default,
            // the full image is decoded.
            if (desiredWidth > 0 && desiredHeight > 0) {
                while (options.outWidth > desiredWidth * options.inSampleSize ||
                    options.outHeight > desiredHeight * options.inSampleSize
                ) {
                    options.inSampleSize *= 2
                }
            }

            options.inJustDecodeBounds = false
            // Each pass opens a fresh stream because the previous one was consumed, and the !!
            // throws if the full decode yields no bitmap.
            val picture = contentResolver.openInputStream(uri).use { input ->
                BitmapFactory.decodeStream(
                    input,
                    null,
                    options
                )
            }!!

            // Read the EXIF orientation to apply it to the decoded bitmap
            val stream = contentResolver.openInputStream(uri)!!

            // findOrientation returns ORIENTATION_UNDEFINED when the tag is absent or reading
            // fails, which reaches the else branch and leaves the matrix as identity.
            val orientation = stream.use { findOrientation(it) }

            val matrix = Matrix()

            when (orientation) {
                ExifInterface.ORIENTATION_NORMAL -> null
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.setRotate(180f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }
                else -> null
            }

            // Applies the matrix to the whole decoded bitmap with filtering on, so a 90-degree
            // turn swaps width and height in the result.
            return Bitmap.createBitmap(picture, 0, 0, picture.width, picture.height, matrix, true)
        }

        fun findOrientation(inputStream: InputStream): Int {
            var orientation: Int
            try {
                val exif = ExifInterface(inputStream)
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            } catch (e: IOException) {
                orientation = ExifInterface.ORIENTATION_UNDEFINED
                GlobalLogger.log(e)
            }
            return orientation
        }

        @JvmStatic
        fun compressToArray(bitmap: Bitmap): ByteArray {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val quality = 90
            // Quality 90 is on the 0..100 JPEG scale, and JPEG stores no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
            return byteArrayOutputStream.toByteArray()
        }

        @JvmStatic
        fun compressToBase64(bitmap: Bitmap): String {
            return Base64.encodeToString(compressToArray(bitmap), Base64.DEFAULT)
        }

        /**
         * Returns null when no drawable is found. Otherwise it sets the bounds first and draws the
         * drawable at its intrinsic size onto a new ARGB_8888 bitmap, so the drawing fills that
         * bitmap.
         */
        fun bitmapDescriptorFromVector(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor? {
            val drawable = ContextCompat.getDrawable(context, vectorResId)
            return drawable?.run {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                draw(canvas)
                BitmapDescriptorFactory.fromBitmap(bitmap)
            }
        }
    }
}
