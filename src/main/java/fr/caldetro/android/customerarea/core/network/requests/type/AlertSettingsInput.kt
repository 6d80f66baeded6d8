/*
 * GraphQL input object that pairs an access token with a nested PreferenceInput; marshaller()
 * writes that nested object by delegating to its own marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AlertSettingsInput(
    val accessToken: String,
    val preference: PreferenceInput
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeObject("preference", preference.marshaller())
    }
}
