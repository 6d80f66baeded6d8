/*
 * Apollo GraphQL input object that sends only the access token, written as one string field named
 * accessToken.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PaylibUserInformationQuery(
  val accessToken: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer -> 
    writer.writeString("accessToken", accessToken)
  }
}
