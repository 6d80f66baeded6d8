/*
 * Defines one analytics record, an event or a view, that Gson serialises under the snake_case
 * names given. The nested Builder collects a type, a tag and context entries. build() then creates
 * the record and copies those values into its private fields. The session id and timestamp are
 * taken when build() creates the record.
 */
package com.milerix.manager.stats.entities

import com.milerix.utils.APUUIDUtils
import com.google.gson.annotations.SerializedName
import java.util.Calendar

class APKpi {

    @SerializedName("session_id")
    private val sessionId = APUUIDUtils.sessionUUID

    @SerializedName("type")
    private var type: KpiType = KpiType.EVENT

    @SerializedName("date")
    private val date = Calendar.getInstance().timeInMillis/1000   // TimeStamp in seconds of Event creation

    @SerializedName("tag")
    private var tag = "_default_"

    @SerializedName("context")
    private var context:HashMap<String, Any?> = hashMapOf()

    class Builder(){

        var type:KpiType = KpiType.EVENT
        var context:HashMap<String, Any?> = hashMapOf()
        var tag = ""

        // Returns the same Builder so calls can be chained.
        fun setTag(tag:String):Builder {
            this.tag = tag
            return this
        }

        fun viewType():Builder {
            type = KpiType.VIEW
            return this
        }

        fun eventType():Builder {
            type = KpiType.EVENT
            return this
        }

        // A repeated key overwrites the earlier value.
        fun addContext(key:String, value:Any):Builder {
            context[key] = value
            return this
        }

        // The builder's map is handed over as the same object, not a copy, so later addContext
        // calls on this builder also change this record.
        fun build(): APKpi {
            val kpi = APKpi()
            kpi.context = context
            kpi.type = type
            kpi.tag = tag
            return kpi
        }
    }
}
