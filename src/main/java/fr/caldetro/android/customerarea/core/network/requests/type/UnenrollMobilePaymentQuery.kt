/*
 * Apollo GraphQL input object holding only an access token, which its marshaller writes as the
 * single required field "accessToken".
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UnenrollMobilePaymentQuery(
    val accessToken: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
    }
}
