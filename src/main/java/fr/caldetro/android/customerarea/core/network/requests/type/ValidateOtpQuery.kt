/*
 * Packs an OTP check into a GraphQL input object, writing the token, uid and code as three
 * required string fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ValidateOtpQuery(
    val accessToken: String,
    val uid: String,
    val code : String
) : InputType {
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("uid", uid)
            writer.writeString("code",code)
        }
}
