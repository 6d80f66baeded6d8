/*
 * Carries the input for a finalization query and serializes it for Apollo. accessToken, uid and
 * deviceId are always written, while model and lclBpiMetadata are written only when defined.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class FinalizationQuery(
    val accessToken: String,
    val uid: String,
    val deviceId: String,
    val model: Input<String> = Input.absent(),
    val lclBpiMetadata: Input<String> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        it.writeString("accessToken", accessToken)
        it.writeString("uid", uid)
        it.writeString("deviceId", deviceId)
        // Leaving an optional at Input.absent() omits its key from the request.
        if (model.defined) {
            it.writeString("model", model.value)
        }
        if (lclBpiMetadata.defined) {
            it.writeString("lclBpiMetadata", lclBpiMetadata.value)
        }
    }
}
