/*
 * Serializable Jackson model of a device, with a nullable id and name.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class Device(
    @JsonProperty("id") val id: String?,
    @JsonProperty("name") val name: String?
) : Serializable
