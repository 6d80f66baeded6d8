/*
 * Builds a GraphQL input object with a required token, account id and transaction id, plus
 * contract and reference ids that are written only when their Input is defined.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetAccountTransactionDetailsQuery(
  val accessToken: String,
  val contractId: Input<String> = Input.absent(),
  val accountId: String,
  val transactionId: String,
  val mfaReferenceId: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    // Input.absent() leaves the key out of the payload, while a defined Input holding null writes
    // an explicit null.
    if (contractId.defined) {
      writer.writeString("contractId", contractId.value)
    }
    writer.writeString("accountId", accountId)
    writer.writeString("transactionId", transactionId)
    if (mfaReferenceId.defined) {
      writer.writeString("mfaReferenceId", mfaReferenceId.value)
    }
  }
}
