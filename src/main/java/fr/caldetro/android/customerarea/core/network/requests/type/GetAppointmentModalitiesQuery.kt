/*
 * Builds the GraphQL input for an appointment modalities request. The marshaller writes three
 * string fields and two numeric codes.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetAppointmentModalitiesQuery(val accessToken: String, val wsagdContext: String,
                                         val contractId: String, val reasonCode: Double,
                                         val natureCode: Double) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("wsagdContext", wsagdContext)
            writer.writeString("contractId", contractId)
            writer.writeDouble("reasonCode", reasonCode)
            // Here natureCode is a plain Double, so it is always sent, unlike the optional one in
            // the availabilities input.
            writer.writeDouble("natureCode", natureCode)
        }
    }
}
