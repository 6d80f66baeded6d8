package fr.caldetro.android.customerarea.core.paylib.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * @param accessToken access token that must be used to make the call
 */
data class PaylibEligibleAccountQuery(
    val accessToken: String
) : InputType {
    /**
     * The token is sent as given; an empty string is not rejected here.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
    }
}
