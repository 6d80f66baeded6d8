/*
 * Writes the variables of a ClientAccountsQuery: input on every call, and filter only when it was
 * explicitly set.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val query: ClientAccountsQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeObject("input", query.input.marshaller())
        // An unset filter is left out entirely, while a filter set to null still writes the key,
        // with a null list writer.
        if (query.filter.defined) {
            val filter = query.filter.value
            writer.writeList("filter", filter?.let {
                FilterListWriter(filter)
            })
        }
    }
}
