/*
 * Wraps the arguments for looking up accounts eligible for a card's savings option as a GraphQL
 * input object with two required fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SavingsOptionEligibleAccountsQuery(
    val accessToken: String,
    val cardContractId: String,
    val contractId: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)

    writer.writeString("cardContractId", cardContractId)

    // contractId is written only when the caller set it; with the default Input.absent() the key
    // is omitted.
    if (contractId.defined) {
      writer.writeString("contractId", contractId.value)
    }
  }
}
