/*
 * Wrapper whose only field nests the delayed-card details under one key.
 */
package fr.caldetro.android.customerarea.core.network.models.operations

import com.fasterxml.jackson.annotation.JsonProperty

data class OldCardDeadline(
    @JsonProperty("debitDiffereCB") val cardDelayed: OldCardDelayed?
)
