package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * **query parameter**.
 *
 * @param [accessToken] Access token.
 * @param [keypad] MPIN keypad input.
 */
data class CompareMpinQuery(
  val accessToken: String,
  val keypad: String
) : InputType {
  /**
   * The keypad value is written exactly as given. Nothing here encodes or validates it.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer -> 
    writer.writeString("accessToken", accessToken)
    writer.writeString("keypad", keypad)
  }
}
