/*
 * Holds three required strings as an Apollo GraphQL input object, and its marshaller writes each
 * one into the request variables under a key spelled like the property.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Query Model
 */
data class UnenrollQuery(
        val accessToken: String,
        val reason: String,
        val deviceId: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("reason", reason)
            writer.writeString("deviceId", deviceId)
        }
    }
}
