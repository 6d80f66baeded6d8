/*
 * Carries a paged messages request as an Apollo input object; count and page are always written,
 * and the access token only when given.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetMessagesQuery(
    val accessToken: Input<String> = Input.absent(),
    val count: Int,
    val page: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@GetMessagesQuery.accessToken.defined) {
      writer.writeString("accessToken", this@GetMessagesQuery.accessToken.value)
    }
    writer.writeInt("count", this@GetMessagesQuery.count)
    writer.writeInt("page", this@GetMessagesQuery.page)
  }
}
