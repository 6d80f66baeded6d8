/*
 * Holds the access token and card contract identifier passed as an Apollo GraphQL input object.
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
data class CityExplorerProposalOffersQuery(
  val accessToken: String,
  val cardContractId: String
) : InputType {
  /**
   * Each value is written as a string under a fixed key, so renaming a property leaves the
   * serialized field name unchanged.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer -> 
    writer.writeString("accessToken", accessToken)
    writer.writeString("cardContractId", cardContractId)
  }
}
