/*
 * Input object holding one access token, always written as the string field "accessToken".
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input of the instant loan simulation query.
 */
data class GetInstantCreditSimulationQuery(
    val accessToken: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
    }
}
