/*
 * Carries the access token and card contract id as a GraphQL input object; the marshaller writes
 * both as string fields, keyed by card contract id rather than contract id.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BankCardsVadQuery(
  val accessToken: String,
  val cardContractId: String
): InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("cardContractId", cardContractId)
  }
}
