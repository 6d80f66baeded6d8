/*
 * Extension helpers that sync CloudCard keyring statuses held by cloudCardProvider with the
 * keyrings fetched from CCMID, classify stored data, parse transaction descriptions and report
 * CCMID failures to Crashlytics. retrieveKeyrings reads the provider's entries, sets each status
 * through setStatus, writes each entry back and reports deleted keyring ids through
 * logKeyringNotFound. Statuses are stored as KeyringStatus name strings, so every predicate
 * compares against .name.
 */
package fr.caldetro.android.customerarea.cloudcard

import android.os.Bundle

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.dsp2.validation.OperationData
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

import java.io.IOException

import morpho.ccmid.android.sdk.service.CcmidTerminalService
import morpho.ccmid.api.error.exceptions.CcmidAppInstanceNotFoundException
import morpho.ccmid.api.error.exceptions.CcmidAuthenticationException
import morpho.ccmid.api.error.exceptions.CcmidConnectionLostException
import morpho.ccmid.api.error.exceptions.CcmidCredentialsBlockedException
import morpho.ccmid.api.error.exceptions.CcmidCredentialsLockedException
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticationException
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticatorDataNotFoundException
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.api.error.exceptions.CcmidInvalidAppInstanceSessionException
import morpho.ccmid.api.error.exceptions.CcmidInvalidCredentialsException
import morpho.ccmid.api.error.exceptions.CcmidInvalidSessionException
import morpho.ccmid.api.error.exceptions.CcmidNetworkException
import morpho.ccmid.api.error.exceptions.CcmidServiceException
import morpho.ccmid.api.error.exceptions.CcmidUnauthorizedStateException
import morpho.ccmid.api.error.exceptions.CcmidUnknownException
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.model.KeyringStatus

/**
 * Null when no profile is selected; otherwise whatever the provider holds for that profile's
 * identifier.
 */
fun BasePresenter<*>.currentData() = userSession.currentProfile?.let { cloudCardProvider.getData(it.identifier) }

/**
 * allData is read once, changed in place and then emitted by map, so callers get the provider's
 * entries, not the server's keyring list.
 */
fun BasePresenter<*>.retrieveKeyrings(): Single<Map<String, CloudCardData>> = cloudCardProvider.serverUrl?.let { serverUrl ->
    val allData = cloudCardProvider.allData

    // retry(1) resubscribes once for the listed errors; a second failure, or any other error, goes
    // downstream.
    cloudCardManager.retrieveKeyrings(CcmidTerminalService.getInstance(context), serverUrl)
        // Retry once on some CCMID exceptions
        .retry(1) { t ->
            t is CcmidNetworkException ||
                t is CcmidConnectionLostException ||
                t is CcmidInvalidSessionException ||
                t is CcmidInvalidAppInstanceSessionException ||
                t is CcmidInvalidCredentialsException ||
                t is CcmidServiceException ||
                t is CcmidUnauthorizedStateException ||
                t is CcmidUnknownException
        }
        // On authentication or missing instance errors, the error is still propagated
        .doOnError { t ->
            if (t is CcmidAuthenticationException ||
                t is CcmidDeviceAuthenticationException ||
                t is CcmidAppInstanceNotFoundException ||
                t is CcmidDeviceAuthenticatorDataNotFoundException
            ) {
                // Set all CloudCard keyring contained in CloudCardProvider as DELETED
                allData.entries.forEach { (identifier, data) ->
                    data.setStatus(KeyringStatus.DELETED)
                    // Every stored entry is marked DELETED and saved before the error reaches the
                    // subscriber.
                    cloudCardProvider.setData(identifier, data)
                }
                FirebaseCrashlytics.getInstance().logKeyringNotFound(t, allData)
            }
        }
        .doOnSuccess { keyrings ->
            var keyringNotFound = false
            // Keep DELETED keyrings as they are deleted from CCMID
            allData.entries.forEach { (identifier, data) ->
                val status = keyrings.find { it.getId() == data.keyringId }
                    ?.let { keyring -> keyring.getKeyringStatus() }
                    ?: KeyringStatus.DELETED.takeUnless { data.keyringStatus == KeyringStatus.DELETED.name }
                    ?.also { keyringNotFound = true }
                // A keyring the server lists as SUSPENDED gives SUSPENDED; one missing from the
                // list and stored as ACTIVE gives DELETED and sets the flag; one missing and
                // already DELETED gives null, so it stays as it is and is not reported again.
                if (status != null) {
                    data.setStatus(status)
                }
                // Each entry is written back, even when its status did not change.
                cloudCardProvider.setData(identifier, data)
            }
            if (keyringNotFound) { // One of the keyring was deleted from CCMID
                // One report per call, however many keyrings vanished; the custom key lists every
                // entry now DELETED, including ones deleted earlier.
                FirebaseCrashlytics.getInstance().logKeyringNotFound(KeyringNotFoundException(), allData)
            }
        }
        .map<Map<String, CloudCardData>> { allData }
} ?: Single.just(mapOf()) // No server URL available yet

/**
 * Does nothing when the receiver is null.
 */
fun CloudCardData?.setStatus(keyringStatus: KeyringStatus) {
    this?.keyringStatus = keyringStatus.name
}

/**
 * Needs a non-empty keyringId and a status of exactly ACTIVE; null data gives false.
 */
fun CloudCardData?.isActive() = this?.let { it.keyringId.isNotEmpty() && it.keyringStatus == KeyringStatus.ACTIVE.name } ?: false

/**
 * Enrolled: a keyring exists and was not deleted (it may be suspended). Null data gives false.
 */
fun CloudCardData?.isEnrolled() = this?.let { it.keyringId.isNotEmpty() && it.keyringStatus != KeyringStatus.DELETED.name } ?: false

/**
 * A null receiver gives null, which is not equal to SUSPENDED, so the result is false.
 */
fun CloudCardData?.isSuspended() = this?.keyringStatus == KeyringStatus.SUSPENDED.name

/**
 * Keys are renamed to match OperationData before parsing, and unknown properties are ignored; each
 * replace acts on every occurrence in the text, values included.
 */
fun Transaction?.getOperationData(): OperationData? {
    return this?.description?.let {
        try {
            ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).readValue(
                it.replace("donnees_usage", "donneesUsage").replace("detailOperation", "detail_operation"),
                OperationData::class.java
            )
        } catch (e: IOException) {
            // A parse failure is logged and gives null, as a null transaction or description does.
            GlobalLogger.log(e)
            null
        }
    }
}

/**
 * Also true when parsing fails or dataUsage is missing.
 */
fun Transaction?.isVad() = getOperationData()?.dataUsage?.operation == null

/**
 * Classes are compared exactly, so subclasses of the three credential exceptions are still
 * reported; any other throwable must be a CcmidException for the cast to succeed.
 */
fun FirebaseCrashlytics.logCCMIDExceptionIfNeeded(t: Throwable) {
    // Credential errors are not reported to Crashlytics
    if (
        t::class != CcmidCredentialsBlockedException::class &&
        t::class != CcmidInvalidCredentialsException::class &&
        t::class != CcmidCredentialsLockedException::class
    ) {
        // We should have only CCMIDException
        (t as CcmidException).userInfo.forEach { (key, value) ->
            setCustomKey(key.replace(".", "_"), value) // Replace dots with underscores in key names
        }
        // The userInfo keys are set first so they are attached to this report.
        recordException(t)
    }
}

fun FirebaseCrashlytics.logKeyringNotFound(t: Throwable, keyrings: Map<String, CloudCardData>) {
    val keyringsIdDeleted = keyrings.values.filter { it.keyringStatus == KeyringStatus.DELETED.name }

    // Comma-joined ids of the DELETED entries, such as "k1, k2"; an empty string when there are
    // none.
    setCustomKey("keyring_id_deleted", keyringsIdDeleted.joinToString(", ") { it.keyringId })

    recordException(t)
}

/**
 * Logs the bundle under the fixed event name cloud_card.
 */
fun FirebaseAnalytics.logCloudCardEvent(bundle: Bundle) = logEvent("cloud_card", bundle)
