/*
 * Returns the device name from the global settings, or the build model when that setting is
 * missing.
 */
package fr.caldetro.android.customerarea.utils

import android.content.ContentResolver
import android.os.Build
import android.provider.Settings

object SettingsUtils {

	@Suppress("UsePropertyAccessSyntax")
	fun getDeviceName(resolver: ContentResolver): String {
		return Settings.Global.getString(resolver, "device_name") ?: Build.MODEL
	}
}
