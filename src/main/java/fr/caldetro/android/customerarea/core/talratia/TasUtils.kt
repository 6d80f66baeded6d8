/*
 * Wraps the calls of the `tas` SDK so that no call can throw: each wrapper catches any Throwable,
 * logs it through GlobalLogger, and turns the SDK's integer code into a Boolean, a nullable value
 * or a TasResult. A code counts as success only when it is 0. Most wrappers also report a non-zero
 * code to Crashlytics, with the code under the custom key "result". The risk assessment calls form
 * a chain through shared out-parameters. tasDraGetRiskAssessment fills the ref that the item
 * lookup reads, that lookup fills the item info that the count and item calls read, and each
 * fetched item ref is then read by tasObGetScalarStringProperty.
 */
package fr.caldetro.android.customerarea.core.talratia

import android.content.Context
import androidx.annotation.NonNull
import androidx.annotation.WorkerThread

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talratia.tas.TAS_DRA_ITEM_INFO
import com.talratia.tas.TAS_INT_REF
import com.talratia.tas.TAS_LONG_REF
import com.talratia.tas.TAS_OBJECT
import com.talratia.tas.TAS_OBJECT_REF
import com.talratia.tas.TAS_STATUS_INFO
import com.talratia.tas.TAS_STRING_REF
import com.talratia.tas.tas

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

object TasUtils {

    /**
     * Queries the SDK twice: once with a null buffer to learn the size, then again to fill the
     * key. The second call happens only when the first returns 0 and reports a size above 0. With
     * a size of 0, the first call's code alone decides the outcome.
     */
    @JvmStatic
    @WorkerThread
    fun tasGetDeviceKey(): TasResult<String?> = try {
        val deviceKey = TAS_STRING_REF()
        val deviceKeySize = TAS_LONG_REF()

        // First call only retrieves the key size
        var result = tas.TasGetDeviceKey(null, deviceKeySize)
        if (result == 0 && deviceKeySize.get_value() > 0L) {
            result = tas.TasGetDeviceKey(deviceKey, deviceKeySize)
        }

        if (isTasResultSuccess(result)) {
            TasResult(result, deviceKey.get_value())
        } else {
            // A failed call is reported as an exception named after the SDK call, and the caller
            // still gets the raw code together with a null key.
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("result", result)
                recordException(Exception("TasGetDeviceKey"))
            }
            TasResult(result, null)
        }
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        TasResult(-1, null)
    }

    @JvmStatic
    @WorkerThread
    fun tasRaCreateSession(session: String): TAS_OBJECT_REF? = try {
        val sessionRef = TAS_OBJECT_REF()
        val result = tas.TasRaCreateSession(sessionRef, session)
        if (isTasResultSuccess(result)) {
            sessionRef
        } else {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("result", result)
                recordException(Exception("TasRaCreateSession"))
            }
            null
        }
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        null
    }

    @JvmStatic
    @WorkerThread
    fun tasRaDestroySession(tasObject: TAS_OBJECT): Boolean = try {
        val result = tas.TasRaDestroySession(tasObject)
        if (isTasResultSuccess(result)) {
            true
        } else {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("result", result)
                recordException(Exception("TasRaDestroySession"))
            }
            false
        }
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        false
    }

    @JvmStatic
    fun tasRaNotifyUserActivity(tasObject: TAS_OBJECT, activity: String, timeout: Int): Boolean = try {
        TalratiaSessionManager.logEvent("TasRaNotifyUserActivity")
        val result = tas.TasRaNotifyUserActivity(tasObject, activity, null, timeout)
        if (isTasResultSuccess(result)) {
            true
        } else {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("result", result)
                recordException(Exception("TasRaNotifyUserActivity"))
            }
            false
        }
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        false
    }

    @JvmStatic
    fun tasRaGetStatus(): Int? = try {
        val status = TAS_STATUS_INFO()
        val result = tas.TasRaGetStatus(status)
        if (isTasResultSuccess(result)) {
            status.state
        } else {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("result", result)
                recordException(Exception("TasRaGetStatus"))
            }
            null
        }
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        null
    }

    @JvmStatic
    @WorkerThread
    fun tasSetUserId(user: String?): Boolean = try {
        val result = tas.TasSetUserId(user)
        if (isTasResultSuccess(result)) {
            true
        } else {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("result", result)
                recordException(Exception("TasSetUserId"))
            }
            false
        }
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        false
    }

    /**
     * Same call as [tasSetUserId]; the options are not used by the SDK call.
     */
    @JvmStatic
    @WorkerThread
    fun setUserId(@Suppress("UNUSED_PARAMETER") options: Int, user: String?): Boolean = tasSetUserId(user)

    /**
     * Initialises the SDK; returns its raw code (0 on success), -1 when the call threw.
     */
    @JvmStatic
    @WorkerThread
    fun tasInitialize(
        context: Context,
        offlineToken: String,
        applicationId: String,
        applicationKey: String,
        logLevel: Int,
        connectionMode: Int
    ): Int = try {
        // The raw code is returned without any Crashlytics report, so checking it is left to the
        // caller.
        tas.TasInitialize(context, offlineToken, applicationId, applicationKey, logLevel, connectionMode)
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        -1
    }

    /**
     * Mobile data (the device risk metadata) of a session; null on failure.
     */
    @JvmStatic
    @WorkerThread
    fun tasRaGetMobileData(tasObject: TAS_OBJECT): String? = try {
        val mobileData = TAS_STRING_REF()
        val result = tas.TasRaGetMobileData(tasObject, mobileData)
        if (isTasResultSuccess(result)) {
            // On success a null value becomes "", which leaves null to mean failure alone.
            mobileData.get_value().orEmpty()
        } else {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("result", result)
                recordException(Exception("TasRaGetMobileData"))
            }
            null
        }
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        null
    }

    @JvmStatic
    @WorkerThread
    fun tasFinalize() {
        try {
            tas.TasFinalize()
        } catch (e: Throwable) {
            GlobalLogger.log(e)
        }
    }

    /**
     * Only success or failure is returned, without the code and without any Crashlytics report.
     */
    @JvmStatic
    @WorkerThread
    fun tasDraRecalcRiskAssessment(options: Int): Boolean = try {
        val result = tas.TasDraRecalcRiskAssessment(options)
        isTasResultSuccess(result)
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        false
    }

    /**
     * On success the assessment is held in riskAssessmentRef, which
     * tasDraGetRiskAssessmentItemByName reads next.
     */
    @JvmStatic
    @WorkerThread
    fun tasDraGetRiskAssessment(riskAssessmentRef: TAS_OBJECT_REF): Boolean = try {
        val result = tas.TasDraGetRiskAssessment(riskAssessmentRef)
        isTasResultSuccess(result)
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        false
    }

    /**
     * Depends on riskAssessmentRef having been filled by tasDraGetRiskAssessment, since its
     * current value is what gets passed to the SDK.
     */
    @JvmStatic
    @WorkerThread
    fun tasDraGetRiskAssessmentItemByName(riskAssessmentRef: TAS_OBJECT_REF, malwareInfo: TAS_DRA_ITEM_INFO): Boolean = try {
        // Looks up the item named "malware.any" in the assessment held by riskAssessmentRef and fills
        // malwareInfo.
        val result = tas.TasDraGetRiskAssessmentItemByName(riskAssessmentRef.get_value(), "malware.any", malwareInfo)
        isTasResultSuccess(result)
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        false
    }

    @JvmStatic
    @WorkerThread
    fun tasObGetCollectionPropertyCount(malwareInfo: TAS_DRA_ITEM_INFO, malwareCountRef: TAS_INT_REF): Boolean = try {
        val result = tas.TasObGetCollectionPropertyCount(malwareInfo.itemObject, "detected_info", malwareCountRef)
        isTasResultSuccess(result)
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        false
    }

    /**
     * The item found is written into detectionInfo, whose value tasObGetScalarStringProperty
     * reads.
     */
    @JvmStatic
    @WorkerThread
    fun tasObGetCollectionObjectPropertyItem(
        malwareInfo: TAS_DRA_ITEM_INFO,
        detectionInfo: TAS_OBJECT_REF,
        index: Int
    ): Boolean = try {
        // index is passed as the item position within the detected_info collection.
        val result = tas.TasObGetCollectionObjectPropertyItem(malwareInfo.itemObject, "detected_info", index, detectionInfo)
        isTasResultSuccess(result)
    } catch (e: Throwable) {
        GlobalLogger.log(e)
        false
    }

    @JvmStatic
    @WorkerThread
    fun tasObGetScalarStringProperty(detectionInfo: TAS_OBJECT_REF, propertyName: String, ref: TAS_STRING_REF) {
        try {
            tas.TasObGetScalarStringProperty(detectionInfo.get_value(), propertyName, ref)
        } catch (e: Throwable) {
            GlobalLogger.log(e)
        }
    }

    @JvmStatic
    @WorkerThread
    fun tasDraReleaseRiskAssessment(@NonNull tasObj: TAS_OBJECT) {
        try {
            tas.TasDraReleaseRiskAssessment(tasObj)
        } catch (e: Throwable) {
            GlobalLogger.log(e)
        }
    }

    /**
     * Only exactly 0 is success; any other code, positive or negative, is failure, including the
     * -1 that tasInitialize returns after a throw.
     */
    fun isTasResultSuccess(result: Int): Boolean {
        return result == 0
    }
}
