/*
 * Carries the three required strings for deactivating a card's savings option and writes each one
 * as a named GraphQL input field, in declaration order, whenever Apollo serializes the request
 * variables.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SavingsOptionDeactivationCommand(
    val accessToken: String,
    val cardContractId: String,
    val keypad: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)

    writer.writeString("cardContractId", cardContractId)

    writer.writeString("keypad", keypad)
  }
}
