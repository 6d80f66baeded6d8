/*
 * Writes a GraphQL input object with the access token and operation type every time, and
 * internalUiId only when it is set.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class IsEligibleMfaQuery(
  val accessToken: String,
  val operationType: String,
  val internalUiId: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("operationType", operationType)
    // Leaving out an absent key lets GraphQL apply the field's default, while Input.optional(null)
    // would send null.
    if(internalUiId.defined) {
      writer.writeString("internalUiId", internalUiId.value)
    }
  }
}
