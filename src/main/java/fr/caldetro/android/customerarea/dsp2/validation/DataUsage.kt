/*
 * Jackson-mapped usage data of an operation: its detail list, operation code, title and subtitle,
 * each possibly absent.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import com.fasterxml.jackson.annotation.JsonProperty

data class DataUsage(
    @JsonProperty("detail_operation") val operationDetails: List<OperationDetail>?,
    @JsonProperty("operation") val operation: String?,
    @JsonProperty("titre") val title: String?,
    @JsonProperty("sous_titre") val subTitle: String?
)
