/*
 * Serializes a GraphQL input for the eligible accounts request with two required strings, the
 * access token and then the contract id, and no optional keys; its shape matches the debtor
 * account input.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Eligible accounts query
 */
data class GetEligibleAccountsQuery(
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
