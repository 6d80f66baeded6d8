/*
 * Holds four required strings as an Apollo GraphQL input object, and its marshaller emits each one
 * as a string field keyed by the property name.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Query Model
 */
data class UpdateAgreementVersionQuery(
        val accessToken: String,
        val contractType: String,
        val contractId: String,
        val version: String
) : InputType {
    /**
     * The version is also written as a string, so a value such as "2.1" reaches the server as that
     * exact text rather than as a number.
     */
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("contractType", contractType)
            writer.writeString("contractId", contractId)
            writer.writeString("version", version)
        }
    }
}
