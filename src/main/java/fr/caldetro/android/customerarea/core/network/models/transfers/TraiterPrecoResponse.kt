/*
 * Response that Jackson fills with a single nullable codeRetour string, besides the members
 * BaseResponseWithError provides.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class TraiterPrecoResponse(
    @JsonProperty("codeRetour") val codeRetour: String?
) : BaseResponseWithError()
