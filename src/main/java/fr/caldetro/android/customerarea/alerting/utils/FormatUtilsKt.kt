/*
 * Returns a copy of the string in which the range from start up to end is drawn in bold Montserrat
 * and the given colour.
 */
package fr.caldetro.android.customerarea.alerting.utils

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

import fr.caldetro.android.customerarea.R

fun String.highlightText(context: Context, start: Int, end: Int, @ColorInt color: Int): CharSequence {
    val typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_bold), Typeface.BOLD)
    // TypefaceSpan accepts a Typeface object only from API 28. Older versions use a
    // MetricAffectingSpan that sets the paint typeface directly.
    val typefaceSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        TypefaceSpan(typeface)
    } else {
        object : MetricAffectingSpan() {
            override fun updateDrawState(paint: TextPaint) {
                paint.typeface = typeface
            }

            /**
             * Setting the typeface during measurement too means text width is computed with the
             * bold face, matching what is drawn.
             */
            override fun updateMeasureState(paint: TextPaint) {
                paint.typeface = typeface
            }
        }
    }
    return SpannableString(this).apply {
        // start is inclusive and end is exclusive. For example, on "Limit 500", start 6 and end 9
        // style only "500". Indices outside the string make setSpan throw.
        setSpan(typefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
