/*
 * Finds the first detail whose key or type equals the given key, ignoring case; returns null when
 * none matches.
 */
@file:JvmName("DataUsageKt")

package fr.caldetro.android.customerarea.dsp2.validation

fun DataUsage?.getDetailOperation(key: String): OperationDetail? {
    return this?.operationDetails?.firstOrNull { detail ->
        detail?.key?.equals(key, true) == true || detail?.type?.equals(key, true) == true
    }
}
