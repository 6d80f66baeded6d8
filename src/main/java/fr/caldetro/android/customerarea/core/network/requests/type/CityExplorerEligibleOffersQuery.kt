/*
 * Input object for a GraphQL query with two string fields, an access token and a card contract id,
 * which its marshaller writes under fixed keys.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CityExplorerEligibleOffersQuery(
  val accessToken: String,
  val cardContractId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("cardContractId", cardContractId)
  }
}
