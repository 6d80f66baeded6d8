/*
 * Holds four required strings as an Apollo GraphQL input object, and its marshaller writes them in
 * declaration order, each under its property's name.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UpdateAccountLabelQuery(
        val accessToken: String,
        val internalId: String,
        val contractId: String,
        val label: String
) : InputType {
    /**
     * Every property is a non-null String, so all four keys are always written and none can be
     * left out as absent.
     */
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("internalId", internalId)
            writer.writeString("contractId", contractId)
            writer.writeString("label", label)
        }
    }
}
