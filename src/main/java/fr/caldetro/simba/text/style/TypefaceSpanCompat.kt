/*
 * Extends TypefaceSpan so that a span can carry a Typeface object as well as a family name. When a
 * Typeface is stored, drawing and measuring put it straight on the paint; otherwise TypefaceSpan's
 * own handling is used.
 */
package fr.caldetro.simba.text.style

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class TypefaceSpanCompat : TypefaceSpan {

    constructor(family: String?) : super(family) {
        this.typefaceCompat = null
    }
    /**
     * Passes a null family to the superclass, which is then used only when the given typeface is
     * null.
     */
    constructor(typeface: Typeface?) : super(null as String?) {
        this.typefaceCompat = typeface
    }

    val typefaceCompat: Typeface?

    override fun updateDrawState(ds: TextPaint) {
        typefaceCompat?.let {
            ds.typeface = it
        } ?: run {
            super.updateDrawState(ds)
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        typefaceCompat?.let {
            paint.typeface = it
        } ?: run {
            super.updateMeasureState(paint)
        }
    }
}
