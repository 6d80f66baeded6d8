/*
 * Serializable Jackson model of one authentication factor, holding a nullable active flag and
 * type.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class Authenticationfactor(
    @JsonProperty("active") val active: Boolean?,
    @JsonProperty("type") val type: String?
) : Serializable
