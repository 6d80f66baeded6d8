/*
 * Fills an AlertView with the alerting info message and colours the trailing link part using
 * AlertingUtils.makeLink.
 */
package fr.caldetro.android.customerarea.alerting.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned

import androidx.core.content.ContextCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.simba.widget.AlertView

fun AlertView.build(context: Context): AlertView {
    val spannableString = SpannableString(
        context.getString(R.string.alerting_my_alerts_info_toast_message)
    )
    // The span covers the last (link string length + 2) characters of the message, so the message
    // must end with the link text plus two more characters. Its tap action is empty.
    spannableString.setSpan(
        AlertingUtils.makeLink(
            ContextCompat.getColor(context, R.color.simba_purple_blue)
        ) { },
        spannableString.length - context.getString(R.string.alerting_my_alerts_info_toast_link).length - 2,
        spannableString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannableString
    return this
}
