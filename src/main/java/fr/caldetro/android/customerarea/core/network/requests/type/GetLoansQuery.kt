package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Parameters for loan list request.
 *
 * @property accessToken Authentication token.
 * @property contractId Contract id from which loans should be obtained.
 * @property includeAggregation Include external accounts to returned list.
 * @property connectionId Optional identifier for external connector.
 */
data class GetLoansQuery(
        val accessToken: String,
        val contractId: String,
        val includeAggregation: Input<Boolean> = Input.absent(),
        val connectionId: Input<String> = Input.absent()
) : InputType {

    /**
     * Required fields are always written, and optional ones are added only after them when
     * defined.
     */
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("contractId", contractId)
            // An absent includeAggregation is omitted rather than sent as false, so an unset flag
            // and false differ on the wire.
            if (includeAggregation.defined) writer.writeBoolean("includeAggregation", includeAggregation.value)
            if (connectionId.defined) writer.writeString("connectionId", connectionId.value)
        }
    }
}
