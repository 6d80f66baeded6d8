/*
 * Extends the shared error response so that a nested JSON "data" object fills the error fields.
 * Jackson passes the parsed Data to the private setter, which copies its values into the inherited
 * and read-only error properties.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * Specialized [BaseResponseWithError] for App-to-App responses.
 */
open class App2AppResponseWithError : BaseResponseWithError() {

    /**
     * Set [errorData] as current error data.
     */
    @JsonSetter("data")
    private fun setErrorData(errorData: Data?) {
        // A null data object leaves every error field unchanged.
        errorData?.run {
            // Status is untyped, so 404 becomes "404"; a missing status becomes "n/a".
            errorCode = status?.toString() ?: "n/a"
            errorMsg = msg
            statusDescription = error
            // The label is needed because Data also has errorDescription, and inside run the
            // receiver's property would win.
            this@App2AppResponseWithError.errorDescription = this.errorDescription
        }
    }

    /**
     * The status description.
     */
    @JsonIgnore
    var statusDescription: String? = null
        /**
         * Only the data setter writes it.
         */
        private set

    /**
     * The description of the error.
     */
    @JsonIgnore
    var errorDescription: String? = null
        private set

    /**
     * The reason.
     */
    @JsonProperty("reason")
    @get:JsonProperty("reason")
    @set:JsonProperty("reason")
    var reason: String? = null

    class Data {
        @JsonProperty("status")
        @get:JsonProperty("status")
        @set:JsonProperty("status")
        var status: Any? = null

        @JsonProperty("error")
        @get:JsonProperty("error")
        @set:JsonProperty("error")
        var error: String? = null

        @JsonProperty("errorDescription")
        @get:JsonProperty("errorDescription")
        @set:JsonProperty("errorDescription")
        var errorDescription: String? = null

        @JsonProperty("msg")
        @get:JsonProperty("msg")
        @set:JsonProperty("msg")
        var msg: String? = null
    }
}
