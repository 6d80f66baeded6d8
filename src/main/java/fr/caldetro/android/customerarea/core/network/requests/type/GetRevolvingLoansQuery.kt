package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input type used in the GetRevolvingLoans query.
 *
 * @param accessToken The [String] token
 * @param contractId (optional) The [String] contract id. Default is absent.
 */
data class GetRevolvingLoansQuery(
    val accessToken: String,
    val contractId: Input<String> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        // An absent contractId leaves the key out entirely. A defined one is written even when its
        // value is null, so the server sees it.
        if (contractId.defined) {
            writer.writeString("contractId", contractId.value)
        }
    }
}
