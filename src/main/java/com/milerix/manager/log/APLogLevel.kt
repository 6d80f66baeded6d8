/*
 * Defines five log severities, each with a numeric rank used for threshold checks, and maps them
 * to Android logcat priorities.
 */
package com.milerix.manager.log

import android.util.Log

internal enum class APLogLevel(val level: Int) {
        VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4);
        companion object {
                fun getPriority(level: APLogLevel): Int {
                        return when (level) {
                                VERBOSE -> Log.VERBOSE
                                DEBUG -> Log.DEBUG
                                INFO -> Log.INFO
                                WARN -> Log.WARN
                                ERROR -> Log.ERROR
                        }
                }

                fun getAPLogLevel(level: String): APLogLevel {
                        // Parses the configured text as an integer, so non-numeric input throws
                        // NumberFormatException, while numbers outside 0 to 4, such as "7", fall
                        // back to VERBOSE.
                        return when (Integer.parseInt(level)) {
                                0 -> VERBOSE
                                1 -> DEBUG
                                2 -> INFO
                                3 -> WARN
                                4 -> ERROR
                                else -> VERBOSE
                        }
                }
        }
}
