/*
 * Packs an access token, reference id, metadata string and operation type into a GraphQL input
 * object that Apollo writes when it serializes the request.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class FinalizeMfaAndExecuteOperationCommand(
  val accessToken: String,
  val referenceId: String,
  val lclBpiMetadata: String,
  val operationType: String
) : InputType {
  /**
   * Every field is non-null, so all four keys are always sent.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("referenceId", referenceId)
    writer.writeString("lclBpiMetadata", lclBpiMetadata)
    writer.writeString("operationType", operationType)
  }
}
