/*
 * Writes a GraphQL input object made of an access token and an optional nested loan object, and
 * hands the nested fields to that object's own marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InstantLoanSubscription(
  val accessToken: String,
  val instantLoanCreationQuery: Input<InstantLoanSubscriptionInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    // When the Input is absent the key is left out; when it is defined with a null value, an
    // explicit null is written.
    if(instantLoanCreationQuery.defined) {
      writer.writeObject("instantLoanCreationQuery", instantLoanCreationQuery.value?.marshaller())
    }
  }
}
