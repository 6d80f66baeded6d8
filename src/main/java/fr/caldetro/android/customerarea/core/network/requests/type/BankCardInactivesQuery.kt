/*
 * GraphQL input object of two required strings; marshaller() always writes both under their
 * property names, accessToken first.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BankCardInactivesQuery(val accessToken: String, val contractId: String) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("contractId", contractId)
    }
}
