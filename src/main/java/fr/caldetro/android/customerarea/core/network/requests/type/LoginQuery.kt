/*
 * Writes the GraphQL login input: the four required strings every time, and version and deviceId
 * only when their Input is defined.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class LoginQuery(
  val version: Input<String> = Input.absent(),
  val idBel: String,
  val keypad: String,
  val clientTimestamp: String,
  val lclBpiMetadata: String,
  val deviceId: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if(version.defined) {
      writer.writeString("version", version.value)
    }
    writer.writeString("idBel", idBel)
    writer.writeString("keypad", keypad)
    writer.writeString("clientTimestamp", clientTimestamp)
    writer.writeString("lclBpiMetadata", lclBpiMetadata)
    if(deviceId.defined) {
      writer.writeString("deviceId", deviceId.value)
    }
  }
}
