/*
 * Packs an OTP check into a GraphQL input object, writing the token, reference id and code as
 * three required string fields in that order.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ValidateOtpCommand(
    val accessToken: String,
    val referenceId: String,
    val codeOtp : String
) : InputType {
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("referenceId", referenceId)
            writer.writeString("codeOtp",codeOtp)
        }
}
