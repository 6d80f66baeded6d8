/*
 * Card amount paired with its currency, as JSON.
 */
package fr.caldetro.android.customerarea.core.network.models.operations

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregCurrency

data class CardIncurs @JsonCreator constructor(
    @param:JsonProperty("valeur") @get:JsonProperty("valeur") var value: Float,
    @param:JsonProperty("devise") @get:JsonProperty("devise") var currency: AggregCurrency
)
