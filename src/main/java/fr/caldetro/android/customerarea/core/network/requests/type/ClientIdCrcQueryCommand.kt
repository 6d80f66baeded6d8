/*
 * Wraps an SMS request identifier as an Apollo GraphQL input object holding a single string field.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * **query parameter**.
 *
 * @param [demandeSMS] SMS request identifier.
 */
data class ClientIdCrcQueryCommand(
  val demandeSMS: String
) : InputType {
  /**
   * Serializes the one value under the key demandeSMS.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer -> 
    writer.writeString("demandeSMS", demandeSMS)
  }
}
