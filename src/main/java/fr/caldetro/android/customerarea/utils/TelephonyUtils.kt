/*
 * Exposes the GSM-or-CDMA check as a static, Java-callable method.
 */
package fr.caldetro.android.customerarea.utils

import android.content.Context

class TelephonyUtils {
    companion object {
        @JvmStatic fun hasGsmFeature(context: Context)=
                context.hasGsmFeature()
    }
}
