/*
 * Builds a GraphQL input object for card transactions: the two required strings are always
 * written, and contractId and month only when they are set.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetCardTransactionsQuery(
  val accessToken: String,
  val cardContractId: String,
  val contractId: Input<String> = Input.absent(),
  val month: Input<Int> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    	writer.writeString("accessToken", accessToken)
    	writer.writeString("cardContractId", cardContractId)
    	// Input.absent() leaves defined false, so the field is left out of the request rather than
    	// sent as null.
    	if (contractId.defined) {
        	writer.writeString("contractId", contractId.value)
    	}
    	if (month.defined) {
        	writer.writeInt("month", month.value)
    	}
    	 
  }
}
