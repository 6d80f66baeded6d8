/*
 * Reports device metadata to the "/sdk/devices" endpoint. It builds a snapshot from the app
 * package, screen, carrier and locale and compares it with the copy kept in preferences under
 * "PREFS_DEVICE". It POSTs the snapshot only when something changed or the stored sync is older
 * than a day. A successful POST stamps the stored copy with the sync time and device UID.
 * Separately, it fetches the Firebase messaging token and PATCHes it together with the
 * notifications-enabled flag.
 */
package com.milerix.manager.device

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.app.NotificationManagerCompat

import com.milerix.APModuleManagerBase
import com.milerix.manager.device.entity.APDevice
import com.milerix.manager.ws.APWSManager
import com.milerix.manager.ws.APWSRequest
import com.milerix.manager.ws.OnAPWSCallListener
import com.milerix.utils.APDeviceUtils
import com.milerix.utils.APPrefUtils
import com.milerix.utils.APScreenUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Locale

import org.json.JSONObject

object APDeviceManager : APModuleManagerBase()
{
    internal val TAG = APDeviceManager::class.java.simpleName

    /**
     * The device POST is queued before Firebase is initialised; the token PATCH runs in an
     * asynchronous callback, so its order relative to the POST response is not fixed.
     */
    fun sendDeviceInformation(context: Context)
    {
        postDevice(getDeviceObject(context))
        FirebaseApp.initializeApp(context)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e(
                    TAG,
                    "getInstanceId failed",
                    task.exception
                )
                return@addOnCompleteListener
            }
            val token = task.result
            Log.d(TAG, "FirebaseInstanceId $token")
            // A successful task with a null token sends no PATCH.
            if (token != null)
            {
                val pushJsonObject : JSONObject = JSONObject()
                pushJsonObject.put("token", token)
                // The enabled flag is sent as the string "true" or "false", not as a JSON boolean.
                pushJsonObject.put("enabled", NotificationManagerCompat.from(context).areNotificationsEnabled().toString())

                val deviceJsonObject : JSONObject = JSONObject()
                deviceJsonObject.put("push", pushJsonObject)
                patchDevice(deviceJsonObject)

            }
        }
    }

    /**
     * The response is only passed to the base listener, and errors are only logged; there is no
     * retry.
     */
    private fun patchDevice(json: JSONObject) {
        val request : APWSRequest = APWSRequest(APWSManager.HttpMethod.PATCH, "/sdk/devices", object: OnAPWSCallListener(){
            override fun onResponse(request: APWSRequest, response: Any) {
                super.onResponse(request, response)
            }

            override fun onError(request: APWSRequest, httpCode: Int, responseContent: String) {
                super.onError(request, httpCode, responseContent)
                Log.e(TAG, "PATCH device error : $httpCode $responseContent")
            }
        })
        request.addJsonParam(json.toString())
        request.isSdkRequest = true
        Log.d("JME", "patchDevice")
        APWSManager.doRequest(request)
    }

    /**
     * This runs only from the POST success callback. It reads back the snapshot that
     * getDeviceObject saved, so lastSync and deviceUID are stored only after the server accepted
     * the device.
     */
    internal fun setPostDeviceSent()
    {
        val savedDevice: String? = APPrefUtils.readString("PREFS_DEVICE", "")
        if (savedDevice == null || savedDevice.isEmpty())
        {
            return
        }
        val device: APDevice = Gson().fromJson(savedDevice, APDevice::class.java)
        // Seconds since the epoch, the same unit APDevice's one-day check compares against.
        device.lastSync = System.currentTimeMillis() / 1000
        // isEquals rejects a stored copy whose UID differs from the current one, so this stamp is
        // what lets later comparisons succeed.
        device.deviceUID = APDeviceUtils.getDeviceUID()
        val deviceToSave = Gson().toJson(device)
        APPrefUtils.writeString("PREFS_DEVICE", deviceToSave)
    }

    private fun postDevice(apDevice: APDevice?)
    {
        val request : APWSRequest = APWSRequest(APWSManager.HttpMethod.POST, "/sdk/devices", object: OnAPWSCallListener(){
            override fun onResponse(request: APWSRequest, response: Any)
            {
                super.onResponse(request, response)
                setPostDeviceSent()
            }

            override fun onError(request: APWSRequest, httpCode: Int, responseContent: String) {
                super.onError(request, httpCode, responseContent)
                Log.e(TAG, "POST device error : $responseContent")
            }
        })
        if (apDevice != null)
        {
            // Round trip through JSON so each field is posted under its @SerializedName key, e.g.
            // "app_version". Gson leaves out null fields by default, so a fresh snapshot's null
            // deviceUID and lastSync are not sent.
            val json: org.json.JSONObject = org.json.JSONObject(Gson().toJson(apDevice))
            val personMap: Map<String, Any> = Gson().fromJson(
                json.toString(),
                object : TypeToken<Map<String, Any>>() {}.type
            )
            for ((key, value) in personMap)
            {
                request.addPostParam(key, value)
            }
        }
        request.isSdkRequest = true
        APWSManager.doRequest(request)
        Log.d(TAG, "postDevice")
    }

    /**
     * Returns null when the stored copy still matches. Otherwise it overwrites the stored copy
     * with the new snapshot, whose lastSync is null. If the POST then fails, the next call finds
     * no valid sync and builds the device again.
     */
    private fun getDeviceObject(context: Context): APDevice?
    {
        val savedDevice: String? = APPrefUtils.readString("PREFS_DEVICE", "")
        val device: APDevice = if (savedDevice == null
            || savedDevice.isEmpty()
        ) APDevice() else Gson().fromJson(savedDevice, APDevice::class.java)
        val tManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // A new APDevice already holds the Build values, time zone, os and sdkVersion defaults;
        // only four fields are filled in here.
        val mDevice = APDevice()
        try
        {
            mDevice.appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception)
        {
            // A missing package entry or a lookup failure falls back to "N/A", which is still
            // compared and posted like a real version.
            mDevice.appVersion = "N/A"
        }
        mDevice.screenResolution = APScreenUtils.getScreenSizeString(context)
        mDevice.carrier = tManager.networkOperatorName
        mDevice.language = Locale.getDefault().language
        // Unchanged and recently synced: nothing to send
        if (device.isEquals(mDevice))
        {
            return null
        }
        val deviceToSave: String = Gson().toJson(mDevice)
        APPrefUtils.writeString("PREFS_DEVICE", deviceToSave)
        return mDevice
    }
}
