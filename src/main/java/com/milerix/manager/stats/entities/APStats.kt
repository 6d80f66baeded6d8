/*
 * Groups sessions, the last request and KPI records together.
 */
package com.milerix.manager.stats.entities

class APStats {
    var session:List<APSession> = arrayListOf()
    var lastRequest:String = ""
    var kpi:List<APKpi> = arrayListOf()
}
