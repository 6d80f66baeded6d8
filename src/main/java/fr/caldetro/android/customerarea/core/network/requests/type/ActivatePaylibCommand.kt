/*
 * GraphQL input object whose marshaller() writes three required strings under their property
 * names; none of them is optional, so every field is always sent.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ActivatePaylibCommand(
    val accessToken: String,
    val iban: String,
    val phoneNumber: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("iban", iban)
        writer.writeString("phoneNumber", phoneNumber)
    }
}
