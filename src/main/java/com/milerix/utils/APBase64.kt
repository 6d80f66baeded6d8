package com.milerix.utils

import android.util.Base64

object APBase64 {

    /**
     * Base64 of the string's UTF-8 bytes, on one line (no wrap). A null string gives "".
     */
    @JvmStatic
    fun encodeStrtoStr(value: String?): String {
        if (value == null) return ""
        return Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
