/*
 * Wraps an access token, keypad and mobile value as a GraphQL input object that is serialized as
 * three string fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BiometryQuery(val accessToken: String, val keypad: String, val mobile: String) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    // The keys are literals, so renaming a property leaves the field names on the wire unchanged.
    return InputFieldMarshaller { writer ->
      writer.writeString("accessToken", accessToken)
      writer.writeString("keypad", keypad)
      writer.writeString("mobile", mobile)
    }
  }
}
