/*
 * Adds one nullable codeRetour string to the fields inherited from BaseResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class AnnulerDemandeChgtResponse(
    @JsonProperty(value = "codeRetour")
    val codeRetour: String?
) : BaseResponseWithError()
