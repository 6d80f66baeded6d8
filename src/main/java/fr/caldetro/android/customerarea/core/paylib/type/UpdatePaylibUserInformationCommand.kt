/*
 * Builds the GraphQL input for updating a user's iban and phone number, always writing the access
 * token first.
 */
package fr.caldetro.android.customerarea.core.paylib.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * @param accessToken access token that must be used to make the call
 */
data class UpdatePaylibUserInformationCommand(
    val accessToken: String,
    val iban: Input<String> = Input.optional(null),
    val phoneNumber: Input<String> = Input.optional(null)
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        // Only Input.absent() leaves a key out; the default Input.optional(null) counts as defined
        // and writes an explicit null.
        if (iban.defined) {
            writer.writeString("iban", iban.value)
        }
        if (phoneNumber.defined) {
            writer.writeString("phoneNumber", phoneNumber.value)
        }
    }
}
