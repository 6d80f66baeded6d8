/*
 * Jackson-mapped holder of four nullable strong-authentication values read from JSON, made java.io
 * Serializable.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

class AFPreConnexion(
    @JsonProperty("idTransaction")
    val idTransaction: String?,
    @JsonProperty("context")
    val context: String?,
    @JsonProperty("numtecprs")
    val numtecprs: String?,
    @JsonProperty("typeOperation")
    val typeOperation: String?
) : Serializable {
    /**
     * Mutable and starts as an empty string rather than null, unlike the constructor values.
     */
    var userIdentifier: String = ""
}
