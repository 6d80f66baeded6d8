package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input type used in the InitAccess query.
 */
data class InitAccessQuery(
    /** Authentication token. */
    val accessToken: String,
    /** ID of the contract. */
    val contractId: String,
    /** Type of the contract. */
    val contractType: String
) : InputType {
    /**
     * Every field is non-null, so all three keys are always written. Renaming a key breaks the
     * match with the server's input.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("contractId", contractId)
        writer.writeString("contractType", contractType)
    }
}
