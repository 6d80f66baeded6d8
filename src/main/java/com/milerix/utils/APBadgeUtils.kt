/*
 * Keeps an app-icon badge count in preferences and pushes each new value to the launcher through
 * ShortcutBadger. Every public change reads the stored count, adjusts it and goes through
 * setBadgeCount, so the stored number and the shown badge are updated together.
 */
package com.milerix.utils

import android.content.Context
import android.util.Log
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * Utilies class for badge management.
 *
 */
object APBadgeUtils {

    private val TAG = "APBadgeUtils"

    private val BADGE_PREF_KEY = "BADGE_PREF_KEY"
    fun removeOneBadge(context: Context) {
        // Clamped at zero: removing from a stored count of 0 writes 0, not -1.
        val newCount = maxOf(getBadgeCount() - 1, 0)
        setBadgeCount(context.applicationContext, newCount)
    }

    /**
     * Reset badge number
     * @param context
     */
    fun clearBadge(context: Context) {
        setBadgeCount(context.applicationContext, 0)
    }

    private fun getBadgeCount(): Int {
        return APPrefUtils.readInteger(BADGE_PREF_KEY, 0)
    }

    /**
     * Set the number of the app badge
     * @param badgeCount
     */
    private fun setBadgeCount(context: Context, badgeCount: Int) {
        APPrefUtils.writeInteger(BADGE_PREF_KEY, badgeCount)
        Log.d("BADGE", ShortcutBadger.applyCount(context, badgeCount).toString())
    }

    fun addOneBadge(context: Context) {
        var newCount = getBadgeCount() + 1
        setBadgeCount(context.applicationContext, newCount)
    }

}
