/*
 * Wraps three required strings as an Apollo GraphQL input object, and its marshaller writes them
 * under matching keys when the operation's variables are serialized.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Mutation Model
 */
data class UpdateBankCardsContactlessCommand(
        val accessToken: String,
        val cardContractId: String,
        val action: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("cardContractId", cardContractId)
            // Here the action goes out as text, while UpdateBankCardsVadCommand writes its action
            // as a Boolean, so each must match the type of its own server field.
            writer.writeString("action", action)
        }
    }
}
