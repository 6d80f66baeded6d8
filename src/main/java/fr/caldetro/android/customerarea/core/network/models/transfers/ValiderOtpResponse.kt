/*
 * Response holding a nullable String isCodeValide and an Int nbSaisie that defaults to null when
 * the object is built in Kotlin without it.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class ValiderOtpResponse(
    @JsonProperty("isCodeValide") val isCodeValide: String?,
    @JsonProperty("nbSaisie") val nbSaisie: Int? = null
) : BaseResponseWithError()
