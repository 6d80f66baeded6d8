/*
 * Models the reply of every MileRix web call: a result code with its label, an optional message
 * and opt value, and an optional list of in-app pushes.
 */
package fr.caldetro.android.customerarea.core.data.milerix.model.opt

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.data.milerix.model.push.InAppPushEntry

/**
 * Unknown keys in the JSON are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MileRixResponse(
    @JsonProperty("response_code") val code: Int,
    @JsonProperty("response_label") val label: String,
    @JsonProperty("response_msg") private val message: String?,
    @JsonProperty("opt") val opt: Int?,
    @JsonProperty("inapp_pushs") val inAppPush: List<InAppPushEntry>?
) {

    /**
     * Reference values: code is compared with the CODE_ constants, and opt with USER_OPT_IN (1).
     */
    companion object {
        const val CODE_OK = 0
        const val CODE_SAME_USER_MULTIPLE_DEVICE = 104
        const val CODE_NEW_USER = 101
        const val USER_OPT_IN = 1
    }
}
