/*
 * Uppercases the first character in the given locale and leaves the rest unchanged.
 */
package fr.caldetro.android.customerarea.core.common.utils

import java.util.Locale

fun String?.capitalize(locale: Locale): String? =
    if (isNullOrEmpty()) this else "${substring(0, 1).uppercase(locale)}${substring(1)}"
