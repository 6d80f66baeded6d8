/*
 * Builds a GraphQL input object from an access token, a uuid and a contract id, all required and
 * non-null.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ExecuteInstantLoanHistorizationQuery (
	val accessToken: String,
	val uuid: String,
	val contractId: String
): InputType {
	/**
	 * The marshaller writes each property as a string field under the same key name.
	 */
	override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
		writer.writeString("accessToken", accessToken)
		writer.writeString("uuid", uuid)
		writer.writeString("contractId", contractId)
	}
}
