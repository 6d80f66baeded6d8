package com.milerix.manager.stats

import com.milerix.APModuleManagerBase
import com.milerix.manager.stats.entities.APKpi
import com.milerix.manager.stats.entities.APSession
import com.milerix.manager.ws.APWSManager
import com.milerix.manager.ws.APWSRequest
import com.milerix.manager.ws.OnAPWSCallListener
import com.milerix.utils.APPrefUtils
import com.milerix.utils.APUUIDUtils
import com.google.gson.Gson
import java.io.IOException
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sessions, KPIs, last requests and pushes are queued as JSON arrays in preferences and flushed
 * together by sendSavedState.
 */
object APStatsManager : APModuleManagerBase() {

    var openArray = ArrayList<String>()
    var eventArray = ArrayList<String>()
    var parcoursArray = ArrayList<String>()

    /**
     * Send saved sessions, last requests, KPIs and pushes to the server.
     * If sending succeeds, the sent entries are removed from the kept caches.
     */
    fun sendSavedState() {
        // On success the sent entries are removed from all four caches; on error nothing is
        // cleared, so the same entries are sent again on the next call.
        val sentCounts = IntArray(4)
        val wsRequest = APWSRequest(
            APWSManager.HttpMethod.POST,
            "/sdk/statistics",
            object : OnAPWSCallListener() {
                @Throws(IOException::class)
                override fun onResponse(request: APWSRequest, response: Any) {
                    super.onResponse(request, response)
                    dropSent("PREFS_STATS_SESSION_ARRAY", sentCounts[0])
                    dropSent("PREFS_STATS_KPI_ARRAY", sentCounts[2])
                    dropSent("PREFS_LAST_REQUEST", sentCounts[1])
                    dropSent("PREFS_KPI_PUSHES", sentCounts[3])
                }

                override fun onError(request: APWSRequest, httpCode: Int, responseContent: String) {
                    super.onError(request, httpCode, responseContent)
                }
            })
        wsRequest.isSdkRequest = true

        val sessions = getSessionParam()
        sentCounts[0] = sessions?.length() ?: 0

        sessions?.let {
            wsRequest.addPostParam("sessions", it)
        }

        val lastRequest = getLastRequestsParam()
        sentCounts[1] = lastRequest?.length() ?: 0

        lastRequest?.let {
            wsRequest.addPostParam("last_requests", it)
        }

        val kpis = getKpisParam()
        sentCounts[2] = kpis?.length() ?: 0

        kpis?.let {
            wsRequest.addPostParam("kpis", it)
        }

        sentCounts[3] = JSONArray(APPrefUtils.readString("PREFS_KPI_PUSHES", "[]")).length()
        val pushes = getSavedPush()

        pushes?.let {
            wsRequest.addPostParam("pushes", it)
        }

        // No request is made when every cache is empty.
        if (sessions != null || lastRequest != null || kpis != null || pushes != null) {
            APWSManager.doRequest(wsRequest)
        }
    }

    private val KEY_EVENT = "event"
    private val KEY_OPEN = "open"
    private val KEY_PARCOURS = "parcours"

    fun getSessionParam(): JSONArray? {
        return getSavedSession()
    }

    private fun getLastRequestsParam(): JSONArray? {
        return getSavedStack()
    }

    private fun getKpisParam(): JSONArray? {
        return getSavedKpi()
    }

    /**
     * Returns the saved start time of the current session.
     */
    private fun getStartTime(): Long {
        val time = APPrefUtils.readLong("start_timestamp", 0)
        return time
    }

    /**
     * Seconds since the current session started.
     */
    fun getSessionDuration(): Long {
        return System.currentTimeMillis() / 1000 - getStartTime()
    }

    /**
     * Start a new session by taking the present time.
     */
    fun startSession() {
        // Stored in seconds, so 1700000000123 ms becomes 1700000000.
        val start_time = System.currentTimeMillis() / 1000
        APPrefUtils.writeLong("start_timestamp", start_time)
    }

    /**
     * End the current session and save the information.
     */
    fun endSession() {
        saveSession(System.currentTimeMillis() / 1000)
    }

    /**
     * Save the current session's data.
     *
     * @param end_time  the time the session exited.
     */
    private fun saveSession(end_time: Long) {
        // If startSession was never called, the start time is read as 0.
        val session = APSession(
            APUUIDUtils.sessionUUID,
            getStartTime(),
            end_time
        )

        var sessions = getSavedSession()
        if (sessions == null) {
            sessions = JSONArray()
        }

        // The session is serialised with Gson and parsed back so it can be added to the JSONArray
        // as an object.
        val rObject = JSONObject(Gson().toJson(session))

        sessions.put(rObject)
        // The whole array is rewritten on each save, so it grows until a successful send clears
        // it.
        APPrefUtils.writeString("PREFS_STATS_SESSION_ARRAY", sessions.toString())
    }

    /**
     * Retrieves the sessions which were saved on the phone and were not sent
     * to the server yet.
     *
     * @return  a JSONArray containing the sessions which were not sent yet.
     */
    private fun getSavedSession(): JSONArray? {
        // An empty stored array is returned as null so callers can skip the parameter.
        val arrays =
            JSONArray(APPrefUtils.readString("PREFS_STATS_SESSION_ARRAY", "[]"))

        return if (arrays.length() > 0) arrays else null
    }

    /**
     * Stores a KPI so that it is sent with the next statistics request.
     */
    fun sendKpi(kpi: APKpi) {
        saveKpi(kpi)
    }

    private fun getSavedKpi(): JSONArray? {
        val array = JSONArray(APPrefUtils.readString("PREFS_STATS_KPI_ARRAY", "[]"))

        return if (array.length() > 0) array else null
    }

    /**
     * Reads the stored array, appends the KPI and writes it back as a whole.
     */
    private fun saveKpi(kpi: APKpi) {
        var kpis = getSavedKpi()
        if (kpis == null) {
            kpis = JSONArray()
        }

        val rObject = JSONObject(Gson().toJson(kpi))
        kpis.put(rObject)
        APPrefUtils.writeString("PREFS_STATS_KPI_ARRAY", kpis.toString())
    }

    private fun getSavedStack(): JSONArray? {
        val lastRequested = JSONArray(
            APPrefUtils.readString("PREFS_LAST_REQUEST", "[]")
        )
        return if (lastRequested.length() > 0) lastRequested else null
    }

    private fun getSavedPush(): JSONArray? {
        val pushies = JSONArray(
            APPrefUtils.readString("PREFS_KPI_PUSHES", "[]")
        )
        // If every stored entry is an empty string, this returns an empty array rather than null,
        // and the request is still sent.
        return if (pushies.length() > 0) getRealJSONArray(pushies) else null
    }

    // Saved pushes are stored as JSON strings; parse the non-empty ones into objects.
    private fun getRealJSONArray(pushies: JSONArray): JSONArray {
        val pushs = JSONArray()
        val length = pushies.length()
        for (i in 0 until length) {
            // Each stored element must be a string; any other type throws a ClassCastException,
            // and empty strings are skipped.
            val push = pushies[i] as String
            if (push.length > 0) {
                pushs.put(JSONObject(push))
            }
        }
        return pushs
    }

    // Removes the first count stored entries, keeping any saved after the request was built.
    private fun dropSent(key: String, count: Int) {
        val stored = JSONArray(APPrefUtils.readString(key, "[]"))
        val rest = JSONArray()
        for (i in count until stored.length()) {
            rest.put(stored.get(i))
        }
        APPrefUtils.writeString(key, rest.toString())
    }
}
