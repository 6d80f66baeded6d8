/*
 * Builds the GraphQL input for an appointment reasons request. The marshaller writes the access
 * token, context and contract type as strings.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetAppointmentReasonsQuery(val accessToken: String, val wsagdContext: String,
                                      val contractType: String) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        // No contract id or codes are written, only the three fields held by this type.
        return InputFieldMarshaller.invoke { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("wsagdContext", wsagdContext)
            writer.writeString("contractType", contractType)
        }
    }
}
