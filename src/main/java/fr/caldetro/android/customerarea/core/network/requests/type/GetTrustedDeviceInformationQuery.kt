package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input type used in the GetTrustedDeviceInformation query.
 *
 * @param accessToken The global authentication token
 */
data class GetTrustedDeviceInformationQuery(
    val accessToken: String
) : InputType {
    /**
     * Writes only the token. The key string must match the server's GraphQL input field name.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
    }
}
