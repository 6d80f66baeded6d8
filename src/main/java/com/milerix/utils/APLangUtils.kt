package com.milerix.utils

import android.content.Context

/**
 * The SDK's own texts shown to the user, in French when the device language is French and in
 * English otherwise.
 */
class APLangUtils private constructor() {

    enum class TextKey {
        CRASH
    }

    fun getString(context: Context, key: TextKey): String {
        val french = context.resources.configuration.locales[0].language == "fr"
        return when (key) {
            TextKey.CRASH -> if (french) "Une erreur est survenue, l'application va se fermer." else "An error occurred, the application will close."
        }
    }

    companion object {
        private val instance = APLangUtils()

        @JvmStatic
        fun getInstance(): APLangUtils = instance
    }
}
