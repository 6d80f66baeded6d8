/*
 * Carries an access token and a contract id as a GraphQL input object; Apollo calls marshaller()
 * to write both as required string fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetClientConnection(
  val accessToken: String,
  val contractId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    	writer.writeString("accessToken", accessToken)
    	writer.writeString("contractId", contractId)
    	 
  }
}
