package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input type used in the GetRetractionWaysMeans query.
 *
 * @param creditId The credit id
 * @param accessToken The global authentication token
 */
data class GetRetractionWaysMeansQuery(
    val creditId: String,
    val accessToken: String
) : InputType {
    /**
     * Both keys must match the GraphQL input field names exactly, and both values are non-null, so
     * both are always sent.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("creditId", creditId)
        writer.writeString("accessToken", accessToken)
    }
}
