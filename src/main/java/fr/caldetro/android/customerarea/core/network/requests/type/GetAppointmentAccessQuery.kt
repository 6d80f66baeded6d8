/*
 * Builds the GraphQL input for an appointment access request from a token, a contract id and a
 * contract type. The marshaller writes all three as strings.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetAppointmentAccessQuery(val accessToken: String, val contractId: String, val
contractType: String) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        // Each field name passed to the writer must match the server's input field name exactly.
        return InputFieldMarshaller.invoke { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("contractId", contractId)
            writer.writeString("contractType", contractType)
        }
    }
}
