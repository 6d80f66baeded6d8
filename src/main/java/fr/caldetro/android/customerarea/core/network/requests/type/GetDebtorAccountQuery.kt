/*
 * Serializes a GraphQL input holding an access token and a contract id; both are non-null and are
 * written every time the returned marshaller runs, with no optional keys.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Get debtor account query
 */
data class GetDebtorAccountQuery(
    val accessToken: String,
    val contractId: String
): InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("contractId", contractId)
        }
    }
}
