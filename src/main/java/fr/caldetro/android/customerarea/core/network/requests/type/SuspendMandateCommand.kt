/*
 * Apollo GraphQL input object holding a token, keypad, IBAN and other identifiers. Its marshaller
 * writes the six required fields in order and adds numCtrtBCT only when that Input is defined.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SuspendMandateCommand(
    val accessToken: String,
    val keypad: String,
    val iban: String,
    val id: Double,
    val ics: String,
    val rum: String,
    val numCtrtBCT: Input<String?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("keypad", keypad)
        writer.writeString("iban", iban)
        // Because id is a Double, it goes through writeDouble instead of writeString.
        writer.writeDouble("id", id)
        writer.writeString("ics", ics)
        writer.writeString("rum", rum)
        if (numCtrtBCT.defined) writer.writeString("numCtrtBCT", numCtrtBCT.value)
    }
}
