/*
 * Wraps an access token and a contract id as an Apollo GraphQL input object; when the request is
 * serialized, its marshaller writes both as string fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetAlertPreferenceQuery(val accessToken: String, val contractId: String) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("contractId", contractId)
        }
    }
}
