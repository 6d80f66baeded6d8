/*
 * Routes SDK log messages to logcat and, optionally, to a remote socket stream as JSON, using
 * switches held in shared companion fields. Callers use printAPLog or printError, and both go
 * through printLog, which drops everything unless isLogActived is true. createLog then writes to
 * logcat and hands off to streamLog when streaming is on. The fields are plain mutable statics
 * that another manager fills from online configuration, so anything logged before that uses the
 * defaults here and is dropped.
 */
package com.milerix.manager.log

import android.util.Log
import com.milerix.utils.APDeviceUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class APLog {
        companion object {
                var appName = ""
                var streamUrl = ""
                var isLogActived = false
                var isLogStreamActived = false
                /**
                 * Only streamLog checks this threshold, so logcat output is not filtered by it.
                 * Levels are compared by number, so DEBUG (1) lets DEBUG through ERROR pass.
                 */
                var logLevel = APLogLevel.DEBUG

                /**
                 * Any exception from the logging path is caught and reported through printError,
                 * which itself runs without a guard.
                 */
                fun printAPLog(type: APLogLevel, tag: String, message: String) {
                        try {
                                printLog(type, tag, message)
                        } catch (e: Exception) {
                                printError(e)
                        }
                }

                fun printError(e: Exception) {
                        val stacktrace = e
                        val sw = StringWriter()
                        // Renders the full stack trace as text so it can be logged as one WARN
                        // message tagged ERROR.
                        stacktrace.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()
                        printLog(APLogLevel.WARN, "ERROR", exceptionAsString)
                }

                private fun printLog(level: APLogLevel, tag: String, message: String?) {
                        if (isLogActived) createLog(level, tag, message)
                }

                private fun createLog(level: APLogLevel, tag: String, message: String?) {
                        if (message != null && isLogActived) Log.println(
                                APLogLevel.getPriority(level),
                                "[SDK APPS-PANEL] [$tag] ",
                                message
                        )
                        // Streaming runs even for a null message, which then appears as null in
                        // the JSON log text.
                        if (isLogStreamActived) streamLog(level, tag, message)
                }

                // Sends the log as JSON to the remote log stream when its level is high enough
                private fun streamLog(level: APLogLevel, tag: String, message: String?) {
                        if (level.level >= logLevel.level) {
                                Log.d("DEV2", level.level.toString())
                            val date = SimpleDateFormat(
                                    "MM - dd hh:mm:ss",
                                    Locale.getDefault()
                            ).format(Date())
                            val uuid = APDeviceUtils.getDeviceUID()
                                val log = "[$date][$appName][SDK APPS-PANEL][$tag], $message"
                            val mainJson = JSONObject()
                                try {
                                        mainJson.put("app", appName)
                                        mainJson.put("deviceuid", uuid)
                                        mainJson.put("os", "android")
                                        mainJson.put("time", Date().time)
                                        mainJson.put("level", level.toString())
                                        mainJson.put("log", log)
                                } catch (e: JSONException) {
                                        e.printStackTrace()
                                }
                                APLogStream.getInstance(streamUrl).send(mainJson.toString())
                        }
                }
        }
}
