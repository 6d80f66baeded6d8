/*
 * Builds an event KPI from a tag and hands it to the stats manager; instantLog also calls
 * sendSavedState right after queuing it.
 */
package com.milerix.utils

import android.util.Log
import com.milerix.manager.stats.APStatsManager
import com.milerix.manager.stats.entities.APKpi

object APLogUtils {
    fun log(tag: String) {
        Log.i("KPI", tag.toString())

        val kpiBuilder = APKpi.Builder()
        kpiBuilder.setTag(tag)
        kpiBuilder.eventType()
        val kpi = kpiBuilder.build()

        APStatsManager.sendKpi(kpi)
    }

    fun instantLog(tag: String) {
        log(tag);
        APStatsManager.sendSavedState();
    }
}
