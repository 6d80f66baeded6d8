/*
 * Apollo GraphQL input object wrapping one required string, which its marshaller writes under the
 * key "data".
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class Talratia(
    val data: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("data", data)
    }
}
