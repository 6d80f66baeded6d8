/*
 * Describes one navigation entry: its selection id, title string, raw icon resource and badge
 * count.
 */
package fr.caldetro.android.customerarea.design

import androidx.annotation.IntRange
import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class MenuItem(
    val id: Int,
    @StringRes val title: Int,
    @RawRes val icon: Int,
    @IntRange(from = 0) val badgeNumber: Int = 0
)
