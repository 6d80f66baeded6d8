/*
 * Wraps a single access token as a GraphQL input object, which Apollo writes as one string field
 * named accessToken.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetAuthorizedCountriesQuery(
  val accessToken: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    	writer.writeString("accessToken", accessToken)
    	 
  }
}
