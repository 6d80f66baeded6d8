package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
* Required arguments to get loan recommendations.
*
* @property accessToken Authentication token.
* @property contractId Contract id.
*/
data class GetLoanRecommendationsQuery(
        val accessToken: String,
        val contractId: String
) : InputType {
    /**
     * Both values are written unconditionally. Changing either key string breaks the match with
     * the server's input field.
     */
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("accessToken", accessToken)
            writer.writeString("contractId", contractId)
        }
    }
}
