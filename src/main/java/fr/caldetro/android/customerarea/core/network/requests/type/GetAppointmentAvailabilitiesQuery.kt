/*
 * Builds the GraphQL input for an appointment availabilities request. The marshaller writes the
 * token, context, contract and place as strings and the reason code as a double. The nature code
 * is optional and is written only when the caller supplies it.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetAppointmentAvailabilitiesQuery(val accessToken: String, val wsagdContext: String,
                                             val contractId: String, val reasonCode: Double,
                                             val natureCode: Input<Double?> = Input.absent(),
                                             val place: String) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("wsagdContext", wsagdContext)
            writer.writeString("contractId", contractId)
            writer.writeDouble("reasonCode", reasonCode)
            // The default, Input.absent(), leaves natureCode out of the payload entirely. A
            // defined Input that holds null still reaches writeDouble, so it is sent as an
            // explicit value.
            if (natureCode.defined) {
                writer.writeDouble("natureCode", natureCode.value)
            }
            writer.writeString("place", place)
        }
    }
}
