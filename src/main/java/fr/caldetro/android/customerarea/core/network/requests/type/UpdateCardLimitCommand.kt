/*
 * Packs a card limit change into a GraphQL input object whose marshaller writes the three
 * constructor values as string fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UpdateCardLimitCommand(
    val cardContractId: String,
    val accessToken: String,
    val derogatoryThresholdCode: String
) : InputType {
    /**
     * None of the three fields is optional, so all three keys are written on every call.
     */
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
            writer.writeString("cardContractId", cardContractId)
            writer.writeString("accessToken", accessToken)
            writer.writeString("derogatoryThresholdCode", derogatoryThresholdCode)

        }
}
