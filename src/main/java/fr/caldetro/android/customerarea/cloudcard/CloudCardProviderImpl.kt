/*
 * Persists cloud card state in one encrypted SharedPreferences file: a generated UUID under the
 * key "UUID", a server URL under "serverUrl", and each CloudCardData as JSON under its own
 * identifier. Read failures are swallowed and treated as missing values. allData excludes the two
 * reserved keys, so identifiers passed to setData must differ from them.
 */
package fr.caldetro.android.customerarea.cloudcard

import android.content.Context
import android.content.SharedPreferences
import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper
import fr.caldetro.android.customerarea.core.utils.createEncryptedSharedPreferences
import java.util.UUID

class CloudCardProviderImpl(context: Context) : CloudCardProvider {

    private val preferences: SharedPreferences = createEncryptedSharedPreferences(
        PREFS_NAME_ENCRYPTED, context)

    override val uuid: String
        get() {
            var uuid: String? = null
            // A failed read counts as absent, so a new UUID is then generated and stored.
            try {
                uuid = preferences.getString("UUID", null)
            } catch (ignore: Exception) {
            }
            if (uuid == null) {
                uuid = UUID.randomUUID().toString()
                val editor = preferences.edit()
                editor.putString("UUID", uuid)
                editor.apply()
            }
            return uuid
        }

    override var serverUrl: String?
        get() {
            var serverUrl: String? = null
            try {
                serverUrl = preferences.getString("serverUrl", null)
            } catch (ignore: Exception) {
            }
            if (serverUrl == null) {
                // Falls back to the serverUrl of whichever data entry allData yields last. If that
                // is null too, putString with null removes the key, so the fallback runs again on
                // the next read.
                serverUrl = allData.values.lastOrNull()?.serverUrl
                val editor = preferences.edit()
                editor.putString("serverUrl", serverUrl)
                editor.apply()
            }
            return serverUrl
        }
        set(value) {
            val editor = preferences.edit()
            editor.putString("serverUrl", value)
            editor.apply()
        }

    override fun setData(identifier: String, data: CloudCardData?) {
        if (data != null) {
            // Null data deletes the entry instead of storing it, so getData and allData no longer
            // see it.
            val dataStr = ParserJacksonHelper.getAsJson(data)
            val editor = preferences.edit()
            editor.putString(identifier, dataStr)
            editor.apply()
        } else {
            val editor = preferences.edit()
            editor.remove(identifier)
            editor.apply()
        }
    }

    override val allData: Map<String, CloudCardData>
        get() {
            val values = try {
                preferences.all
            } catch (ignore: Exception) {
                mapOf<String, Any>()
            }
            // Every remaining value is assumed to be a JSON string written by setData, and it is
            // parsed through toString.
            return values.filter {
                it.key != "UUID" && it.key != "serverUrl"
            }.map {
                it.key to ParserJacksonHelper.parse(CloudCardData::class.java, it.value.toString())
            }.toMap()
        }

    override fun getData(identifier: String?): CloudCardData? {
        var data: CloudCardData? = null
        if (identifier != null) {
            var dataStr: String? = null
            try {
                dataStr = preferences.getString(identifier, null)
            } catch (ignore: Exception) {
            }
            // A missing key or a failed read leaves dataStr null, and that null is still handed to
            // the parser.
            data = ParserJacksonHelper.parse(CloudCardData::class.java, dataStr)
        }
        return data
    }

    companion object {
        private const val PREFS_NAME = "CloudCard"
        private const val PREFS_NAME_ENCRYPTED = "${PREFS_NAME}_encrypted"
    }

}
