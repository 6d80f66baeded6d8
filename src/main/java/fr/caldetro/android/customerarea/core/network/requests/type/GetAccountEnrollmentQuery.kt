/*
 * Wraps an access token and contract id as a GraphQL input object for Apollo to serialize.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetAccountEnrollmentQuery(
  val accessToken: String,
  val contractId: String
) : InputType {
  /**
   * Both keys are always written, as neither field is optional.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("contractId", contractId)
  }
}
