/*
 * Holds the result of an ExecuterVirement call as read by Jackson, which fills each field from the
 * JSON key named in its @JsonProperty.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * Every field is a nullable String, montant included, so callers must handle null and parse values
 * themselves.
 */
data class ExecuterVirementResponse(
    @JsonProperty("refOperation") val refOperation: String?,
    @JsonProperty("dateOperationAff") val dateOperationAff: String?,
    @JsonProperty("montant") val montant: String?,
    @JsonProperty("nomBenef") val nomBenef: String?,
    @JsonProperty("iban") val iban: String?
) : BaseResponseWithError()
