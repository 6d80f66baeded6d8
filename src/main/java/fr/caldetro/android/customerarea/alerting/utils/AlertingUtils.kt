/*
 * Provides helpers for the alerting screens. One builds a clickable span that recolours link text,
 * drops its underline and forwards taps to a Runnable. Another maps raw strings to AlertType. A
 * third installs an EditText input filter that rebuilds the text as it would look after each edit
 * and rejects the edit when that text is too long.
 */
package fr.caldetro.android.customerarea.alerting.utils

import android.text.InputFilter
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText

import androidx.annotation.ColorInt

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.type.AlertType

class AlertingUtils {
    companion object {
        fun makeLink(@ColorInt color: Int, runnable: Runnable) = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }

            override fun onClick(view: View) {
                runnable.run()
            }
        }

        /**
         * Matches the string against each enum rawValue. Null or any unrecognised string falls
         * back to UNKNOWN__, which is distinct from UNKNOWN.
         */
        fun mappingAlertType(alertTypeString: String?): AlertType {
            val alertType = when (alertTypeString) {
                AlertType.HIGHTHRESHOLD.rawValue -> AlertType.HIGHTHRESHOLD
                AlertType.LOWTHRESHOLD.rawValue -> AlertType.LOWTHRESHOLD
                AlertType.UNKNOWN.rawValue -> AlertType.UNKNOWN
                else -> AlertType.UNKNOWN__
            }
            return alertType
        }

        fun inputFilterAlert(editText: EditText) {
            // Replaces any existing filters. Returning "" rejects the edit and null accepts it.
            // For example, typing "89" after "1234567" gives "123456789", which is 9 characters
            // and is rejected, while "-12345678" is negative and passes at 9 characters.
            editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                val result = dest.toString().substring(0, dstart)
                    .plus(source.subSequence(start, end).toString())
                    .plus(dest.toString().substring(dend))
                try {
                    if (result.isNotEmpty()) {
                        if (result.toDouble() < 0) {
                            if (result.length > 9) return@InputFilter ""
                        } else {
                            if (result.length > 8) return@InputFilter ""
                        }
                    }
                } catch (exception: NumberFormatException) {
                    // Text that does not parse as a Double, such as a lone "-" or "1,5", is logged
                    // and then accepted.
                    GlobalLogger.log(exception)
                }
                null
            })
        }
    }

}
