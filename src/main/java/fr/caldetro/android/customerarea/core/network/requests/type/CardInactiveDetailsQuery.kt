/*
 * Writes an access token, a card contract id and an internal card id as string fields of a GraphQL
 * input object.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CardInactiveDetailsQuery(
	val accessToken: String,
	val cardContractId: String,
	val internalCardId: String,
) : InputType {
	override fun marshaller(): InputFieldMarshaller =
		InputFieldMarshaller { writer ->
			writer.writeString("accessToken", accessToken)
			writer.writeString("cardContractId", cardContractId)
			writer.writeString("internalCardId", internalCardId)
		}
}
