/*
 * Input object made of an access token, a debtor IBAN and a creditor IBAN. Its marshaller always
 * writes all three as required strings, under keys equal to the property names, in declaration
 * order.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input of the instant payment eligibility query for a debtor / creditor IBAN pair.
 */
data class GetEligibleInstantPaymentCreditorAccountQuery(
    val accessToken: String,
    val debtorAccountIban: String,
    val creditorAccountIban: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("debtorAccountIban", debtorAccountIban)
        writer.writeString("creditorAccountIban", creditorAccountIban)
    }
}
