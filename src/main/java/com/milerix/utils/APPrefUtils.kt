/*
 * Wraps one private SharedPreferences file, named from the package name plus "_sdk", with typed
 * read, write and remove calls used by the other utilities. All state sits in the companion
 * object, which reads the application from APManager.instance when the companion is first
 * initialised, so that manager must already hold its application. Writes use apply(), so they
 * reach disk asynchronously while later reads see the new value at once.
 */
package com.milerix.utils

import android.app.Application
import android.content.Context
import com.milerix.APManager

class APPrefUtils private constructor() {
    companion object {

        /**
         * Created on first read and reused after that; the companion's functions never go through
         * this instance.
         */
        var instance: APPrefUtils? = null
            get() {
                if (field == null)
                    field = APPrefUtils()
                return field
            }


        val MODE = Context.MODE_PRIVATE

        val context: Application = APManager.instance.application
        var PREF_NAME = context.packageName + "_sdk"

        val preferences = context.getSharedPreferences(PREF_NAME, MODE)

        fun clearAll() {
            preferences.edit().clear().apply()
        }

        fun writeBoolean(key: String, value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }

        fun readBoolean(key: String, defValue: Boolean): Boolean {
            return preferences.getBoolean(key, defValue)
        }

        fun writeInteger(key: String, value: Int) {
            preferences.edit().putInt(key, value).apply()
        }

        fun readInteger(key: String, defValue: Int): Int {
            return preferences.getInt(key, defValue)
        }

        fun writeString(key: String, value: String) {
            preferences.edit().putString(key, value).apply()
        }

        /**
         * Returns defValue when the key is absent; a key stored with another type throws
         * ClassCastException.
         */
        fun readString(key: String, defValue: String?): String? {
            return preferences.getString(key, defValue)
        }

        fun writeFloat(key: String, value: Float) {
            preferences.edit().putFloat(key, value).apply()
        }

        fun readFloat(key: String, defValue: Float): Float {
            return preferences.getFloat(key, defValue)
        }

        fun writeLong(key: String, value: Long) {
            preferences.edit().putLong(key, value).apply()
        }

        fun readLong(key: String, defValue: Long): Long {
            return preferences.getLong(key, defValue)
        }

        fun remove(key: String) {
            preferences.edit().remove(key).apply()
        }

        fun isset(key: String): Boolean {
            return preferences.contains(key)
        }

        /**
         * JSON is kept as a plain string, so readJson returns null when nothing was written.
         */
        fun readJson(key: String): String? {
            return readString(key, null)
        }

        fun writeJson(key: String, json: String) {
            writeString(key, json)
        }

    }
}
