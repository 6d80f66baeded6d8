/*
 * Groups an access token, a contract id and a debtor IBAN into a GraphQL input object;
 * marshaller() writes all three as required strings under their property names.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetCreditorAccountQuery(
  val accessToken: String,
  val contractId: String,
  val debtorAccountIban: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    	writer.writeString("accessToken", accessToken)
    	writer.writeString("contractId", contractId)
    	writer.writeString("debtorAccountIban", debtorAccountIban)
    	 
  }
}
