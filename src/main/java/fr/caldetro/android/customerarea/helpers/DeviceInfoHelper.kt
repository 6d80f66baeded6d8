/*
 * Gives the app's version name, the OS release, a display name for the device, and a device key
 * from the Talratia library, logging a session event before each key request.
 */
package fr.caldetro.android.customerarea.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.talratia.TasUtils
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager

import kotlin.jvm.JvmStatic

object DeviceInfoHelper {
    @JvmStatic
    fun getVersion(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        }
        catch (e: PackageManager.NameNotFoundException) {
            GlobalLogger.log(e)
            ""
        }
    }

    @JvmStatic
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    @JvmStatic
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // If the model already starts with the manufacturer, it is not repeated: "Acme" with "Acme
        // X1" gives "Acme X1", while "acme" with "X1" gives "Acme X1".
        return if (model.startsWith(manufacturer)) {
            model.capitalize()
        } else {
            var firstLetter = manufacturer.capitalize()
            // An empty manufacturer leaves only the model, with no leading space.
            firstLetter = if (firstLetter.isEmpty()) firstLetter else "$firstLetter "
            "$firstLetter$model"
        }
    }

    @JvmStatic
    fun getTalratiaId():String {
        TalratiaSessionManager.logEvent("TasGetDeviceKey")
        val res = TasUtils.tasGetDeviceKey()
        // A null result becomes "".
        return res.result ?: ""
    }
}
