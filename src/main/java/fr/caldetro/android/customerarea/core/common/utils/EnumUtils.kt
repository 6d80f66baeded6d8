/*
 * Converts an enum to its ordinal and back. A null enum gives -1, and an ordinal outside the
 * constants' range gives null.
 */
package fr.caldetro.android.customerarea.core.common.utils

object EnumUtils {

    @JvmStatic
    fun <E : Enum<E>> getOrdinal(value: E?): Int = value?.ordinal ?: -1

    @JvmStatic
    fun <E : Enum<E>> getEnum(enumClass: Class<E>, ordinal: Int): E? {
        val values = enumClass.enumConstants
        return if (values != null && ordinal < values.size && ordinal >= 0)
            values[ordinal]
        else
            null
    }

    inline fun <reified E : Enum<E>> enumContains(name: String): Boolean {
        return false
    }
}
