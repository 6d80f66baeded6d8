/*
 * GraphQL input object; marshaller() writes each field by its property name and skips
 * desiredActivationDate when it is absent.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ActivateCityExplorerCommand(
    val accessToken: String,
    val cardContractId: String,
    val packageCode: String,
    val desiredActivationDate: Input<String> = Input.absent(),
    val userAccessCode: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("cardContractId", cardContractId)
        writer.writeString("packageCode", packageCode)
        // When absent, the key is left out of the request entirely; a defined Input is written
        // even if its value is null.
        if (desiredActivationDate.defined) {
            writer.writeString("desiredActivationDate", desiredActivationDate.value)
        }
        writer.writeString("userAccessCode", userAccessCode)
    }
}
