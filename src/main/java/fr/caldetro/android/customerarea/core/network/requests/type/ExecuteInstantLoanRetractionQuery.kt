/*
 * Builds a GraphQL input object for a loan retraction from seven required strings and one flag.
 * Its marshaller writes every property under a key equal to its property name.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ExecuteInstantLoanRetractionQuery (
	val creditId: String,
	val accessToken: String,
	val keypad: String,
	val contractId: String,
	val branch: String,
	val account: String,
	val keyLetter: String,
	val immediate: Boolean
): InputType {
	/**
	 * Fields are written in declaration order, and none is skipped because no property is nullable
	 * or optional.
	 */
	override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
		writer.writeString("creditId", creditId)
		writer.writeString("accessToken", accessToken)
		writer.writeString("keypad", keypad)
		writer.writeString("contractId", contractId)
		writer.writeString("branch", branch)
		writer.writeString("account", account)
		writer.writeString("keyLetter", keyLetter)
		// The only non-string field, sent as a boolean.
		writer.writeBoolean("immediate", immediate)
	}
}
