/*
 * Wraps the one optional access token for the unreviewed-messages count request; with the default
 * Input.absent(), the marshaller writes nothing, so the input object goes out with no fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetNumberOfUnreviewedMessagesQuery(
    val accessToken: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@GetNumberOfUnreviewedMessagesQuery.accessToken.defined) {
      writer.writeString("accessToken", this@GetNumberOfUnreviewedMessagesQuery.accessToken.value)
    }
  }
}
