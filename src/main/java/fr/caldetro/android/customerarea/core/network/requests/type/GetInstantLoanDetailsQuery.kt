package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Required arguments to get instant loan details.
 *
 * @property accessToken Authentication token.
 * @property loanId Instant loan identifier.
 */
data class GetInstantLoanDetailsQuery(
        val accessToken: String,
        val loanId: String
) : InputType {
    /**
     * Both fields are always written, so every request carries the token and loan id as GraphQL
     * input values.
     */
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("loanId", loanId)
        }
    }
}
