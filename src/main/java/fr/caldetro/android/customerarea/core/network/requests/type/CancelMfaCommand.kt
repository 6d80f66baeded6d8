/*
 * Writes an access token, a reference id and a reason as the string fields of a GraphQL input
 * object.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CancelMfaCommand(val accessToken: String, val referenceId: String, val reason: String) :
    InputType {
  override fun marshaller(): InputFieldMarshaller {
    // The lambda runs when Apollo marshals the input, not when the marshaller is created.
    return InputFieldMarshaller { writer ->
      writer.writeString("accessToken", accessToken)
      writer.writeString("referenceId", referenceId)
      writer.writeString("reason", reason)
    }
  }
}
