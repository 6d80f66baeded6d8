/*
 * Renders text as a QR code bitmap, doing the encoding and pixel filling on the given dispatcher.
 * The bitmap takes its width and height from the encoded matrix, not directly from size; each set
 * module becomes black and every other one white.
 */
package fr.caldetro.android.customerarea.utils

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QrCodeFactory {
    suspend fun encode(contents: String, size: Int, defaultDispatcher: CoroutineDispatcher = Dispatchers.Default): Bitmap =
        withContext(defaultDispatcher) {
            val writer = MultiFormatWriter()
            val matrix = writer.encode(contents, BarcodeFormat.QR_CODE, size, size, null)
            val pixels = IntArray(matrix.width * matrix.height)
            for (y in 0 until matrix.height) {
                // Pixels are stored row by row, so row y starts at y times the width; setPixels
                // reads them back with the same stride.
                val offset = y * matrix.width
                for (x in 0 until matrix.width) {
                    pixels[offset + x] = if (matrix[x, y]) BLACK_COLOR else WHITE_COLOR
                }
            }
            Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
                .apply {
                    setPixels(pixels, 0, width, 0, 0, width, height)
                }
        }

    private const val BLACK_COLOR = -0x1000000
    private const val WHITE_COLOR = -0x1
}
