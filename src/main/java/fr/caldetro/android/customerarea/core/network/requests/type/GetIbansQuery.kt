/*
 * Input object made of an access token and a contract id, both required and always written as
 * strings under the same key names.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input of the IBAN list query.
 */
data class GetIbansQuery(
    val accessToken: String,
    val contractId: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("contractId", contractId)
    }
}
