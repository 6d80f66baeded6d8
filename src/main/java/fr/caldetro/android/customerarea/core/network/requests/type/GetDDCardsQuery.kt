/*
 * Serializes a GraphQL input with the access token and contract id always present and the
 * aggregation flag optional.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Query for DD cards
 */
data class GetDDCardsQuery(
    val accessToken: String,
    val contractId: String,
    val includeAggregation: Input<Boolean?> = Input.absent()
): InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("contractId", contractId)
            // The absent default leaves the key out entirely, while a defined Input hands its
            // value, which may be null, to the writer.
            if (includeAggregation.defined) {
                writer.writeBoolean("includeAggregation", includeAggregation.value)
            }
        }
    }
}
