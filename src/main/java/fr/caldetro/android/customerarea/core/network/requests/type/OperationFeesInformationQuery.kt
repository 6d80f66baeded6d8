/*
 * Apollo GraphQL input object that serializes a single operation code as the string field
 * operationCode for the fees query.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class OperationFeesInformationQuery(
  val operationCode: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer -> 
    writer.writeString("operationCode", operationCode)
  }
}
