/*
 * Carries the token, account IBAN and optional contract id for the GetTransferCeiling query, and
 * writes each as a named string field when Apollo marshals the input.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input type used in the GetTransferCeiling query.
 */
data class GetTransferCeilingQuery(
    /** The global authentication token. */
    val accessToken: String,
    val accountIban: String,
    val contractId: Input<String> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("accountIban", accountIban)
        // An absent contractId writes no key at all, while a defined one with a null value still
        // writes the field.
        if (contractId.defined) {
            writer.writeString("contractId", contractId.value)
        }
    }
}
