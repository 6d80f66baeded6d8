/*
 * Builds a GraphQL input object for a revolving loan action. It holds five strings and a numeric
 * amount, each written under its property name.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ExecuteRevolvingLoanActionQuery (
	val accessToken: String,
	val branch: String,
	val account: String,
	val keyLetter: String,
	val amount: Double,
	val type: String
): InputType {
	override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
		writer.writeString("accessToken", accessToken)
		writer.writeString("branch", branch)
		writer.writeString("account", account)
		writer.writeString("keyLetter", keyLetter)
		// The amount is written as a double exactly as given, with no rounding or range check
		// here.
		writer.writeDouble("amount", amount)
		// The type is sent as free text, so the server decides which values it accepts.
		writer.writeString("type", type)
	}
}
