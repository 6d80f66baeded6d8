/*
 * Input object made of four required strings and one optional phone number index that defaults to
 * Input.absent(). The marshaller writes the fields in declaration order and skips indexPhoneNumber
 * entirely unless its Input is defined.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input of the MFA init mutation. The phone number index is written only when defined.
 */
data class InitMfaCommand(
    val accessToken: String,
    val authenticationType: String,
    val indexPhoneNumber: Input<String> = Input.absent(),
    val operationInformation: String,
    val operationType: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("authenticationType", authenticationType)
        // An absent index leaves the key out of the request. A defined Input holding null writes
        // an explicit null.
        if (indexPhoneNumber.defined) {
            writer.writeString("indexPhoneNumber", indexPhoneNumber.value)
        }
        writer.writeString("operationInformation", operationInformation)
        writer.writeString("operationType", operationType)
    }
}
