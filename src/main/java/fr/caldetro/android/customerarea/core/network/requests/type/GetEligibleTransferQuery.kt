/*
 * Input object made of an access token, a creditor IBAN and a contract id. All three are required
 * and always written as strings, under keys equal to the property names.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input of the transfer eligibility query for a creditor IBAN.
 */
data class GetEligibleTransferQuery(
    val accessToken: String,
    val creditorAccountIban: String,
    val contractId: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("creditorAccountIban", creditorAccountIban)
        writer.writeString("contractId", contractId)
    }
}
