/*
 * Immutable menu entry: an id, string and raw resource ids, a non-negative badge count, and a
 * selectable flag.
 */
package fr.caldetro.simba.view

import androidx.annotation.IntRange
import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class MenuItem(
    val id: Int,
    @StringRes val title: Int,
    @RawRes val icon: Int,
    @IntRange(from = 0) val badgeNumber: Int = 0,
    val selectable: Boolean = true
)
