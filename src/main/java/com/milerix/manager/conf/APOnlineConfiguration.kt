/*
 * Holds the configuration served to the SDK and moves it between JSON, preferences and the bundled
 * default asset. Gson fills the fields by their serialized names. saveToSharedPref and
 * getFromSharedPref share the PREFS_CONFIGURATION key, so a saved instance can be read back later.
 * The loaders do not fill this object; each one returns a new instance, and callers invoke them on
 * a throwaway object.
 */
package com.milerix.manager.conf

import android.util.Log
import com.milerix.APModuleManagerBase
import com.milerix.manager.conf.entities.APComponents
import com.milerix.utils.APPrefUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class APOnlineConfiguration {
    private val TAG = "APOnlineConfiguration"

    @SerializedName("app_name")
    var appName:String = ""

    @SerializedName("timeout")
    var timeout:Int = 0

    @SerializedName("components")
    var components: APComponents = APComponents()

    @SerializedName("parameters")
    var parameters : LinkedHashMap<String,Any> = LinkedHashMap()

    fun getFromSharedPref(): APOnlineConfiguration?{
        return Gson().fromJson(APPrefUtils.readJson("PREFS_CONFIGURATION"),
            APOnlineConfiguration::class.java)
    }

    fun getDefaultFromAssets(): APOnlineConfiguration?{
        val defaultConf = readDefaultConf()
        val write : APOnlineConfiguration? =
            when (defaultConf!=null) {
                true  -> {
                    Gson().fromJson(defaultConf,
                    APOnlineConfiguration::class.java)
                }
                else -> null
            }

        return write
    }

    fun saveToSharedPref(){
        val configuration = Gson().toJson(this).toString()
        APPrefUtils.writeJson("PREFS_CONFIGURATION", configuration)
    }

    private fun readDefaultConf(): String?{
        var result: String? = null
        try {
            // This relies on the shared context from APModuleManagerBase. Any failure to open or
            // read the asset is caught and logged, which leaves result null.
            val inputStream = APModuleManagerBase.context.assets.open("default_configuration.json")
            result = String(inputStream.readBytes())
            Log.i(TAG, "default configuration read")
        }
        catch (e : Exception){
            Log.e(TAG, "default configuration unreadable")
            e.printStackTrace()
        }
        return result
    }
}
