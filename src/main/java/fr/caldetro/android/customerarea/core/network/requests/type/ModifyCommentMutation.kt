/*
 * Apollo GraphQL input object for changing the comment on one appointment of a contract: the
 * required fields are always written, and the comment only when it is set.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ModifyCommentMutation(
  val accessToken: String,
  val wsagdContext: String,
  val contractId: String,
  val contractType: String,
  val appointmentIndex: Int,
  val clientComment: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer -> 
    writer.writeString("accessToken", accessToken)
    writer.writeString("wsagdContext", wsagdContext)
    writer.writeString("contractId", contractId)
    writer.writeString("contractType", contractType)
    writer.writeInt("appointmentIndex", appointmentIndex)
    // With the default Input.absent(), the clientComment key is left out of the serialized object
    // rather than sent.
    if (clientComment.defined) {
      writer.writeString("clientComment", clientComment.value)
    }
  }
}
