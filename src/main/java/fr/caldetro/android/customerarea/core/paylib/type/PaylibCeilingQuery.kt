package fr.caldetro.android.customerarea.core.paylib.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * @param accessToken access token that must be used to make the call
 */
data class PaylibCeilingQuery(
    val accessToken: String
) : InputType {
    /**
     * Writes the token under the key "accessToken", which must match the schema's input field
     * name.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
    }
}
