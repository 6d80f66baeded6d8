/*
 * Apollo GraphQL input object holding a token and contract identifiers plus two optional fields.
 * Its marshaller writes the three required strings every time and each optional field only when
 * that field was set.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SelectContractQuery(
    val accessToken: String,
    val contractId: String,
    val contractType: String,
    val deviceId: Input<String?> = Input.absent(),
    val isEnrollmentFlagNeeded: Input<Boolean?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("contractId", contractId)
        writer.writeString("contractType", contractType)
        // An absent Input leaves the key out entirely, while a defined Input whose value is null
        // still passes null to the writer.
        if (deviceId.defined) writer.writeString("deviceId", deviceId.value)
        if (isEnrollmentFlagNeeded.defined) writer.writeBoolean("isEnrollmentFlagNeeded", isEnrollmentFlagNeeded.value)
    }
}
