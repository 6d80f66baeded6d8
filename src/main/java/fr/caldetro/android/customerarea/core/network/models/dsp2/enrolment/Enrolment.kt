package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Model of the enrolment.
 */
data class Enrolment(
    @JsonProperty("authenticationmethods") val authenticationmethods: List<Authenticationmethod>?,
    @JsonProperty("enrolmentdate") val enrolmentdate: String?,
    @JsonProperty("uid") val uid: String?
) : Serializable
