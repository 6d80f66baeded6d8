/*
 * Builds a GraphQL input object for a transfer: two required strings, an optional code and a
 * nested Talratia object. Only the code field may be left out of the output.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ExecutePaylibTransferCommand (
	val accessToken: String,
	val paylibReferenceId: String,
	val code: Input<String> = Input.absent(),
	val talratia: Talratia
): InputType {
	override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
		writer.writeString("accessToken", accessToken)
		writer.writeString("paylibReferenceId", paylibReferenceId)
		// If code keeps its Input.absent() default, the key is left out entirely; a defined Input
		// writes its value, which may be null.
		if (code.defined) {
			writer.writeString("code", code.value)
		}
		// Talratia is sent as a nested input object built by its own marshaller.
		writer.writeObject("talratia", talratia.marshaller())
	}
}
