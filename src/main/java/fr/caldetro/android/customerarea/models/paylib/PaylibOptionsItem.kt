/*
 * Describes one Paylib option entry: a type from the companion constants, a string resource label,
 * an optional description and a drawable icon defaulting to 0, with Java overloads generated for
 * the defaults.
 */
package fr.caldetro.android.customerarea.models.paylib

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlin.jvm.JvmOverloads

/**
 * Used to store name and icon of a Paylib options.
 */
data class PaylibOptionsItem @JvmOverloads constructor(
    val type: Int,
    @field:StringRes @param:StringRes var label: Int,
    var description: String? = null,
    @field:DrawableRes @param:DrawableRes var icon: Int = 0) {

    /**
     * Values for type, one per kind of option.
     */
    companion object {
        const val TYPE_PAYLIB_ACTIVATION = 1
        const val TYPE_PAYLIB_PHONE = 2
        const val TYPE_PAYLIB_ACCOUNT = 3
    }
}
