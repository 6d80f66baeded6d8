/*
 * Draws a rounded-rectangle outline inset by one density unit on every side, with a corner radius
 * of RECT_ROUNDED scaled by screen density.
 */
package fr.caldetro.android.customerarea.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.roundToInt

class CardOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val density = view.resources.displayMetrics.density
        val width = view.width
        val height = view.height
        // One dp in pixels; at density 2 a 200x100 view gets an outline from (2,2) to (198,98)
        // with a 24 px corner radius.
        val elevation = density
        outline.setRoundRect(
            elevation.roundToInt(),
            elevation.roundToInt(),
            (width - elevation).roundToInt(),
            (height - elevation).roundToInt(),
            RECT_ROUNDED * density
        )
    }

    companion object {
        private const val RECT_ROUNDED = 12f
    }
}
