/*
 * Builds the GraphQL input object used to activate paylib, carrying an access token, an IBAN and a
 * phone number as three required strings.
 */
package fr.caldetro.android.customerarea.core.paylib.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class ActivatePaylibCommand(
    val accessToken: String,
    val iban: String,
    val phoneNumber: String
) : InputType {
    /**
     * Writes all three fields unconditionally, under keys identical to the property names.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken",this@ActivatePaylibCommand.accessToken)
        writer.writeString("iban",this@ActivatePaylibCommand.iban)
        writer.writeString("phoneNumber",this@ActivatePaylibCommand.phoneNumber)
    }
}
