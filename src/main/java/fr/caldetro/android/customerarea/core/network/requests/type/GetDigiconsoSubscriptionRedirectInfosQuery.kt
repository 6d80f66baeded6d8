/*
 * Serializes the GraphQL input for the digiconso subscription redirect info request. The access
 * token is always written. Each of the six optional string fields is written only when its Input
 * is defined. Every optional field defaults to Input.absent(), so callers set just the ones they
 * need.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Get digiconso subscription redirect info query
 */
data class GetDigiconsoSubscriptionRedirectInfosQuery(
    val accessToken: String,
    val branch: Input<String?> = Input.absent(),
    val creationBranch: Input<String?> = Input.absent(),
    val accountKeyLetter: Input<String?> = Input.absent(),
    val processId: Input<String?> = Input.absent(),
    val offerId: Input<String?> = Input.absent(),
    val targetOrigin: Input<String?> = Input.absent()
): InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            // The same check guards every optional field below. A defined Input writes its value
            // even when that value is null, while an absent one omits the key. A deliberate null
            // therefore differs from a key that is left out.
            if (branch.defined) {
                writer.writeString("branch", branch.value)
            }
            if (creationBranch.defined) {
                writer.writeString("creationBranch", creationBranch.value)
            }
            if (accountKeyLetter.defined) {
                writer.writeString("accountKeyLetter", accountKeyLetter.value)
            }
            if (processId.defined) {
                writer.writeString("processId", processId.value)
            }
            if (offerId.defined) {
                writer.writeString("offerId", offerId.value)
            }
            if (targetOrigin.defined) {
                writer.writeString("targetOrigin", targetOrigin.value)
            }
        }
    }
}
