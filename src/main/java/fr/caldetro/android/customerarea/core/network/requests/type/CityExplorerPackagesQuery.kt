/*
 * Wraps an access token and card contract identifier as an Apollo GraphQL input object.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * **query parameter**.
 *
 * @param [accessToken] Access token.
 * @param [cardContractId] Card contract identifier.
 */
data class CityExplorerPackagesQuery(
  val accessToken: String,
  val cardContractId: String
) : InputType {
  /**
   * Writes both values as string fields; the key strings here, not the property names, are what
   * gets serialized.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer -> 
    writer.writeString("accessToken", accessToken)
    writer.writeString("cardContractId", cardContractId)
  }
}
