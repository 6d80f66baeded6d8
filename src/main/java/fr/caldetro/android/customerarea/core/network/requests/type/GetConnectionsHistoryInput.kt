/*
 * Packs one access token into a GraphQL input object, emitted by marshaller() as a single string
 * field named accessToken.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetConnectionsHistoryInput(
  val accessToken: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    	writer.writeString("accessToken", accessToken)
    	 
  }
}
