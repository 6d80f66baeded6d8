/*
 * Packs a password change into a GraphQL input object: the token and the old and new codes are
 * always written, while the birth date is optional.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UpdatePasswordQuery(
    val accessToken: String,
    val oldCode: String,
    val newCode: String,
    val birthDate: Input<String> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("oldCode", oldCode)
            writer.writeString("newCode", newCode)
            // With the absent default, the birthDate key is left out of the input entirely rather
            // than written.
            if (birthDate.defined) {
                writer.writeString("birthDate", birthDate.value)
            }
        }
}
