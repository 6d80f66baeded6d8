/*
 * Builds a GraphQL input object in which the token, account id and contract id are always written,
 * and mfaReferenceId is written only when defined.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetAccountTransactionsQuery(
  val accessToken: String,
  val accountId: String,
  val contractId: String,
  val mfaReferenceId: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("accountId", accountId)
    writer.writeString("contractId", contractId)
    // With the default absent Input, the key is left out, while a defined Input holding null is
    // written as null.
    if (mfaReferenceId.defined) {
      writer.writeString("mfaReferenceId", mfaReferenceId.value)
    }
  }
}
