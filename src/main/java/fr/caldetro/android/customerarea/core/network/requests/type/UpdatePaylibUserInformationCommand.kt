/*
 * Packs an update of Paylib user details into a GraphQL input object. The token is always written.
 * Each of the other four fields is written only when its Input is defined, so a caller can send
 * just the fields it changes.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UpdatePaylibUserInformationCommand(
    val accessToken: String,
    val iban: Input<String> = Input.absent(),
    val phoneNumber: Input<String> = Input.absent(),
    val userProfile: Input<String> = Input.absent(),
    val changeFavoriteBank: Input<Boolean> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            if (iban.defined) {
                writer.writeString("iban", iban.value)
            }
            if (phoneNumber.defined) {
                writer.writeString("phoneNumber", phoneNumber.value)
            }
            if (userProfile.defined) {
                writer.writeString("userProfile", userProfile.value)
            }
            // The flag goes through writeBoolean, not writeString, so it is written as a boolean
            // field.
            if (changeFavoriteBank.defined) {
                writer.writeBoolean("changeFavoriteBank", changeFavoriteBank.value)
            }
        }
}
