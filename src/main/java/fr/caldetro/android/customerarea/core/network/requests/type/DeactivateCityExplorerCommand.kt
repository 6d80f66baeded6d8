/*
 * Carries the access token, card contract id and user access code as a GraphQL input object. Its
 * marshaller always writes all three as strings under their property names.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DeactivateCityExplorerCommand(
  val accessToken: String,
  val cardContractId: String,
  val userAccessCode: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("cardContractId", cardContractId)
    writer.writeString("userAccessCode", userAccessCode)
  }
}
