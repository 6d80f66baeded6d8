/*
 * Response holding a nullable etat string, typed as a StrongAuthenticationError subclass.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

data class CompareMPinResponse(@JsonProperty("etat") val etat: String?) : StrongAuthenticationError()
