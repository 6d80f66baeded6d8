/*
 * Jackson model of an authentication method; every field is nullable, and nested
 * Authenticationfactor and Device are Serializable too, as Java serialization of this class
 * requires.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class Authenticationmethod(
    @JsonProperty("active") val active: Boolean?,
    @JsonProperty("authenticationfactors") val authenticationfactors: List<Authenticationfactor>?,
    @JsonProperty("device") val device: Device?,
    @JsonProperty("lastaccessdate") val lastaccessdate: String?,
    @JsonProperty("type") val type: String?
) : Serializable
