/*
 * Holds the three required string inputs of an appointments lookup and writes them as one GraphQL
 * input object for Apollo.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetAppointmentsQuery(
  val accessToken: String,
  val wsagdContext: String,
  val contractType: String
) : InputType {
  /**
   * Every field is required, so all three are always written.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    	writer.writeString("accessToken", accessToken)
    	writer.writeString("wsagdContext", wsagdContext)
    	writer.writeString("contractType", contractType)
    	 
  }
}
