/*
 * Carries the access token and contract id for a bank-cards GraphQL request; its marshaller writes
 * both as string fields under these exact keys.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BankCardsQuery(
  val accessToken: String,
  val contractId: String
): InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("contractId", contractId)
  }
}
