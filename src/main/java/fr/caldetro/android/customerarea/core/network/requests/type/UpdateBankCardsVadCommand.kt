/*
 * Pairs two strings with a Boolean as an Apollo GraphQL input object, and its marshaller writes
 * the token and card id as strings and the flag as a boolean.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Mutation Model
 */
data class UpdateBankCardsVadCommand(
        val accessToken: String,
        val cardContractId: String,
        val action: Boolean
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("cardContractId", cardContractId)
            // writeBoolean emits a literal true or false rather than the text "true", unlike the
            // String action in UpdateBankCardsContactlessCommand.
            writer.writeBoolean("action", action)
        }
    }
}
