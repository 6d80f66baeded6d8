/*
 * Lists the two KPI kinds, each with a lowercase label.
 */
package com.milerix.manager.stats.entities

enum class KpiType(val type:String) {
    EVENT("event"),
    VIEW("view")
}
