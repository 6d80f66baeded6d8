/*
 * Carries the input for an accounts request and writes it as GraphQL input fields through Apollo's
 * InputFieldMarshaller, always writing the two required strings first.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Get accounts
 */
data class GetAccountsQuery(
  val accessToken: String,
  val contractId: String,
  val includeAggregation: Input<Boolean> = Input.absent(),
  val isEligibleForIdentity: Input<Boolean> = Input.absent(),
  val connectionId: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("contractId", contractId)
    // An absent Input is skipped, so the field is left out of the request entirely; a defined
    // Input is written even when its value is null.
    if (includeAggregation.defined) {
      writer.writeBoolean("includeAggregation", includeAggregation.value)
    }
    if (isEligibleForIdentity.defined) {
      writer.writeBoolean("isEligibleForIdentity", isEligibleForIdentity.value)
    }
    if (connectionId.defined) {
      writer.writeString("connectionId", connectionId.value)
    }
  }
}
