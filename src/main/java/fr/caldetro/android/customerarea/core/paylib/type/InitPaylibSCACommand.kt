/*
 * Builds the GraphQL input that starts strong customer authentication (SCA) for a paylib
 * operation, identified by operationId and an access token. The optional phoneNumber and
 * topEnrolment fields are Apollo Input wrappers.
 */
package fr.caldetro.android.customerarea.core.paylib.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class InitPaylibSCACommand(
    val accessToken: String,
    val operationId: String,
    val phoneNumber: Input<String> = Input.optional(null),
    val topEnrolment: Input<String> = Input.optional(null)
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken",this@InitPaylibSCACommand.accessToken)
        writer.writeString("operationId",this@InitPaylibSCACommand.operationId)
        // Each optional field is checked on its own, so any combination can be sent; a field whose
        // Input is not defined produces no key at all.
        if(this@InitPaylibSCACommand.phoneNumber.defined) {
            writer.writeString("phoneNumber",this@InitPaylibSCACommand.phoneNumber.value)
        }
        if(this@InitPaylibSCACommand.topEnrolment.defined) {
            writer.writeString("topEnrolment",this@InitPaylibSCACommand.topEnrolment.value)
        }
    }
}
