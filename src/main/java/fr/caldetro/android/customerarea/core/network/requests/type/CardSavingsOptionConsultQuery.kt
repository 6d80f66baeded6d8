/*
 * Input object for a GraphQL operation that carries an access token and a card contract id; its
 * marshaller writes both as string fields under fixed keys.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CardSavingsOptionConsultQuery(
  val accessToken: String,
  val cardContractId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("cardContractId", cardContractId)
  }
}
