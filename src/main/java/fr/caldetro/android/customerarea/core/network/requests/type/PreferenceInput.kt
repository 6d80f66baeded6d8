/*
 * Holds one alert preference as a GraphQL input and serializes it through an Apollo field
 * marshaller, writing each property under a key of the same name.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PreferenceInput(
  val externalId: String,
  val alertType: AlertType,
  val isActive: Boolean,
  val isExisting: Boolean,
  val threshold: Input<String> = Input.absent(),
  val channels: List<Channel>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("externalId", externalId)
    // Enums go out as their rawValue strings, not as Kotlin constant names.
    writer.writeString("alertType", alertType.rawValue)
    writer.writeBoolean("isActive", isActive)
    writer.writeBoolean("isExisting", isExisting)
    // The threshold is written only when its Input is defined, so the default absent value leaves
    // the key out of the payload.
    if (threshold.defined) {
      writer.writeString("threshold", threshold.value)
    }
    // Channels are written as a list of raw string values, in list order.
    writer.writeList("channels") { listItemWriter ->
      channels.forEach { value ->
        listItemWriter.writeString(value.rawValue)
      }
    }
  }
}
