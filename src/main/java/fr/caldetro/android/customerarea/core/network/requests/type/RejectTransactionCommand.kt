/*
 * Holds the arguments for rejecting a transaction as an Apollo GraphQL input object and writes
 * them as named fields when the request variables are serialized. The four plain values are always
 * written, while the four Input-wrapped ones appear only when the caller defined them.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class RejectTransactionCommand(
    val accessToken: String,
    val iban: String,
    val id: Double,
    val keypad: String,
    val numCtrtBCT: Input<String> = Input.absent(),
    val ics: Input<String> = Input.absent(),
    val rum: Input<String> = Input.absent(),
    val creditorName: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)

    writer.writeString("iban", iban)

    writer.writeDouble("id", id)

    writer.writeString("keypad", keypad)

    // An absent Input leaves the key out of the written object entirely, whereas a defined null
    // value is still written under its name.
    if (numCtrtBCT.defined) {
      writer.writeString("numCtrtBCT", numCtrtBCT.value)
    }

    if (ics.defined) {
      writer.writeString("ics", ics.value)
    }

    if (rum.defined) {
      writer.writeString("rum", rum.value)
    }

    if (creditorName.defined) {
      writer.writeString("creditorName", creditorName.value)
    }
  }
}
