/*
 * Apollo GraphQL input object that writes a message id and a Resource as two string fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class MessageKey(
  val messageId: String,
  val resource: Resource
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer -> 
    writer.writeString("messageId", messageId)
    // The Resource enum is sent as its rawValue string.
    writer.writeString("resource", resource.rawValue)
  }
}
