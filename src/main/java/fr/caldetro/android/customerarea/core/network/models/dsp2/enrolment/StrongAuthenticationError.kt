/*
 * Shared error fields code, message and type, filled from JSON and left null when their keys are
 * absent.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Subclass data classes compare and print only their own constructor fields, so two replies
 * differing only in code, message or type are equal.
 */
open class StrongAuthenticationError(
    @JsonProperty("code") var code: String? = null,
    @JsonProperty("message") var message: String? = null,
    @JsonProperty("type") var type: String? = null
) : Serializable
