/*
 * Reads numeric settings from a CMSMandatory's talratiaCodeMap by fixed keys, returning the
 * caller's default when a value is absent.
 */
@file:JvmName("CMSMandatoryUtils")

package fr.caldetro.android.customerarea.core.network.models.cms

private const val METADATA_TIMEOUT = "metadata_timeout"
private const val RETRY_NUMBER = "retry_number"

fun CMSMandatory.getMetadataTimeout(defValue: Long): Long {
    // The Int score is widened to Long here.
    return talratiaCodeMap?.get(METADATA_TIMEOUT)?.score?.toLong() ?: defValue
}

fun CMSMandatory.getRetryNumber(defValue: Int): Int {
    return talratiaCodeMap?.get(RETRY_NUMBER)?.score ?: defValue
}
