/*
 * Bundles an access token with the keys of the messages to delete, marshalled together as one
 * GraphQL input object.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input qui permet d'effacer des messages
 */
data class DeleteMessagesInput(
    /**
         * accessToken
     */
    val accessToken: String,
    /**
         * list des messages à supprimer
     */
    val messages: List<MessageKey>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    // Each MessageKey is written as a nested object by its own marshaller, keeping the list's
    // order.
    writer.writeList("messages") { listItemWriter ->
      messages.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
    }
  }
}
