/*
 * Keeps a session identifier in preferences; the getter stores a new random UUID whenever the
 * stored value is empty.
 */
package com.milerix.utils

import java.util.UUID

/**
 * Class for UUID generating.
 *
 */
object APUUIDUtils {

    /**
     * UUID for actual session
     */
    val sessionUUID: String
        get() {
            var uuid = APPrefUtils.readString("PREFS_SESSION_ID", "")

            if (uuid == null || uuid.length == 0) {
                uuid = UUID.randomUUID().toString()
                APPrefUtils.writeString("PREFS_SESSION_ID", uuid)
            }

            return uuid
        }

    fun deleteSessionUUID() {
        // Writes an empty string, which the getter treats as absent.
        APPrefUtils.writeString("PREFS_SESSION_ID", "")
    }
}
