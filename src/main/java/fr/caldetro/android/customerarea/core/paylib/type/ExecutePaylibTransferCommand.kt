/*
 * Describes the GraphQL input for executing a paylib transfer: two required strings, an optional
 * code and a nested talratia object. The marshaller writes the required strings first, then the
 * code only when its Input is defined, then talratia.
 */
package fr.caldetro.android.customerarea.core.paylib.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class ExecutePaylibTransferCommand(
    val accessToken: String,
    val paylibReferenceId: String,
    val code: Input<String> = Input.optional(null),
    val talratia: Talratia
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken",this@ExecutePaylibTransferCommand.accessToken)
        writer.writeString("paylibReferenceId",this@ExecutePaylibTransferCommand.paylibReferenceId)
        // Only a defined Input is written; otherwise the code key is left out of the payload,
        // which is not the same as sending null.
        if(this@ExecutePaylibTransferCommand.code.defined) {
            writer.writeString("code",this@ExecutePaylibTransferCommand.code.value)
        }
        // talratia is a nested input object written through its own marshaller.
        writer.writeObject("talratia",this@ExecutePaylibTransferCommand.talratia.marshaller())
    }
}
