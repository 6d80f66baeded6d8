/*
 * Serializes an access token and a reason string as a GraphQL input object with two fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CancelEnrollmentQuery(val accessToken: String, val reason: String) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    // Both properties are non-null, so each key is always written with a value.
    return InputFieldMarshaller { writer ->
      writer.writeString("accessToken", accessToken)
      writer.writeString("reason", reason)
    }
  }
}
