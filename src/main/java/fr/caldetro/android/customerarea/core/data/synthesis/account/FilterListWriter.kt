/*
 * Serializes a list of AccountType values into a GraphQL list variable, one string per element,
 * keeping their order.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.InputFieldWriter

import fr.caldetro.android.customerarea.core.network.requests.type.AccountType

class FilterListWriter(private val value: List<AccountType?>) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        // Null elements are written as null strings, not skipped.
        value.forEach { item -> listItemWriter.writeString(item?.rawValue) }
    }
}
