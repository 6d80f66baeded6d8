/*
 * Reports whether a possibly null context's device declares GSM or CDMA telephony; a null context
 * yields false.
 */
@file:JvmName("TelephonyUtilsKt")

package fr.caldetro.android.customerarea.utils

import android.content.Context
import android.content.pm.PackageManager

fun Context?.hasGsmFeature()=
        this != null && (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM)
                || packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA))
