package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Required arguments to get insurance informations.
 *
 * @property accessToken Authentication token.
 * @property contractId Contract id from which insurances should be obtained.
 */
data class GetInsurancesQuery(
        val accessToken: String,
        val contractId: String
) : InputType {
    /**
     * The written keys must match the GraphQL input field names exactly, because a renamed key is
     * not recognised by the server.
     */
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("contractId", contractId)
        }
    }
}
