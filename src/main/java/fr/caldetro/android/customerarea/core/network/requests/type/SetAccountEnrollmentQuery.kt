/*
 * Apollo GraphQL input object whose marshaller writes a token, a contract id and the activate
 * flag, all required, under keys matching the property names.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SetAccountEnrollmentQuery(
    val accessToken: String,
    val contractId: String,
    val activate: Boolean
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("contractId", contractId)
        writer.writeBoolean("activate", activate)
    }
}
