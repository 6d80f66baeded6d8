/*
 * Writes an access token and a card contract id as the two string fields of a GraphQL input
 * object.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CardDetailsQuery(
	val accessToken: String,
	val cardContractId: String,
) : InputType {
	override fun marshaller(): InputFieldMarshaller =
		InputFieldMarshaller { writer ->
			writer.writeString("accessToken", accessToken)
			writer.writeString("cardContractId", cardContractId)
		}
}
