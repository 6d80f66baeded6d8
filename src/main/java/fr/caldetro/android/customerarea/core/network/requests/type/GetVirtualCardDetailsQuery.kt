package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input type used in the GetVirtualCardDetails query.
 */
data class GetVirtualCardDetailsQuery(
    /** The global authentication token. */
    val accessToken: String,
    /** Identifier of the card contract. */
    val cardContractId: String,
    val keypad: String
) : InputType {
    /**
     * All three fields are required strings and always sent. Each key must match its GraphQL input
     * field name exactly.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("cardContractId", cardContractId)
        writer.writeString("keypad", keypad)
    }
}
