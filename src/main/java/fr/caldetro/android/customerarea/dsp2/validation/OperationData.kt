/*
 * Jackson wrapper holding the optional usage data under donneesUsage.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import com.fasterxml.jackson.annotation.JsonProperty

data class OperationData(@JsonProperty("donneesUsage") val dataUsage: DataUsage?)
