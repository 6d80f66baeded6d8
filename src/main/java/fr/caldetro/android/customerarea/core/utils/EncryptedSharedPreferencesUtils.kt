@file:JvmName("EncryptedSharedPreferencesUtils")

package fr.caldetro.android.customerarea.core.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Return an EncryptedSharedPreferences
 * (AES256_SIV for keys, AES256_GCM for values).
 */
fun createEncryptedSharedPreferences(fileName: String, context: Context): SharedPreferences {
    return EncryptedSharedPreferences.create(fileName,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
}
