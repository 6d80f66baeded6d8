/*
 * Input object with two required strings, accessToken and index, and five optional ones wrapped in
 * Input that default to Input.absent(). The marshaller always writes the required pair first. It
 * then writes each optional field only when its Input is defined, so an absent field leaves its
 * key out of the request instead of sending null.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input of the enrollment init mutation. The optional fields are written only when defined.
 */
data class InitEnrollmentQuery(
    val accessToken: String,
    val index: String,
    val userInternalUiId: Input<String> = Input.absent(),
    val deviceModel: Input<String> = Input.absent(),
    val friendlyName: Input<String> = Input.absent(),
    val deviceId: Input<String> = Input.absent(),
    val talratiaMetadata: Input<String> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("index", index)
        // Example: with only deviceId defined, the object written holds accessToken, index and
        // deviceId, and the other four keys do not appear. A defined Input holding null is written
        // as null.
        if (userInternalUiId.defined) {
            writer.writeString("userInternalUiId", userInternalUiId.value)
        }
        if (deviceModel.defined) {
            writer.writeString("deviceModel", deviceModel.value)
        }
        if (friendlyName.defined) {
            writer.writeString("friendlyName", friendlyName.value)
        }
        if (deviceId.defined) {
            writer.writeString("deviceId", deviceId.value)
        }
        if (talratiaMetadata.defined) {
            writer.writeString("talratiaMetadata", talratiaMetadata.value)
        }
    }
}
