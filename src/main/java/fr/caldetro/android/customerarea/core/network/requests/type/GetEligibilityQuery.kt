/*
 * Serializes a GraphQL input with a required access token and an optional internal UI id.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Get eligibility query
 */
data class GetEligibilityQuery(
    val accessToken: String,
    val internalUiId: Input<String?> = Input.absent()
): InputType {

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            // For example, GetEligibilityQuery(token) emits only accessToken, while passing
            // Input.fromNullable(null) as internalUiId also writes that key with a null value.
            if (internalUiId.defined) {
                writer.writeString("internalUiId", internalUiId.value)
            }
        }
    }
}
