package fr.caldetro.android.customerarea.core.paylib.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * Talratia info
 * @param data talratia data
 */
data class Talratia(
    val data: String
) : InputType {
    /**
     * The talratia string is written unchanged under the key "data".
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("data", data)
    }
}
