/*
 * Builds the GraphQL input object for a terms-of-use check, writing the access token and contract
 * type and including the content flag only when the caller supplies one.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class VerifyTermsOfUseQuery(
    val accessToken: String,
    val contractType: String,
    val isContentNeeded: Input<Boolean> = Input.absent()
) : InputType {

    override fun marshaller() =
        InputFieldMarshaller {
            writer ->

            writer.writeString("accessToken", accessToken)

            writer.writeString("contractType", contractType)

            // With the default Input.absent(), the flag is omitted from the input entirely instead
            // of being written as a value.
            if (isContentNeeded.defined) {
                writer.writeBoolean("isContentNeeded", isContentNeeded.value)
            }
        }
}
