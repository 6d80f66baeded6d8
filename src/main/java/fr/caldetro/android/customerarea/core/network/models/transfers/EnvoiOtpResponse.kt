/*
 * Carries one nullable codeRetour string from the reply JSON, plus the error fields inherited from
 * BaseResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class EnvoiOtpResponse(
    @JsonProperty("codeRetour") val codeRetour: String?
) : BaseResponseWithError()
