/*
 * Response whose rsc and tpp_name are mutable lateinit properties rather than constructor values;
 * it extends App2AppResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Serialization writes rsc before tpp_name.
 */
@JsonPropertyOrder(
    "rsc",
    "tpp_name"
)
/**
 * NON_NULL leaves null-valued properties out of the serialized output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class CancelApp2AppResponse : App2AppResponseWithError() {
    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    @JsonProperty("rsc")
    lateinit var rsc: String

    @JsonProperty("tpp_name")
    lateinit var tppName: String
}
