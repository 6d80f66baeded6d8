package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input type used in the GetRevolvingLoanSimulation query.
 *
 * @param accessToken The [String] token
 */
data class GetRevolvingLoanSimulationQuery(
    val accessToken: String
) : InputType {
    /**
     * The key must match the GraphQL input field name, and the token is always written.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
    }
}
