/*
 * Serializes an InsurancesQuery's variables. marshal writes the query's input under the key
 * "input" through that input's own marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class VariablesMarshaller(
    private val query: InsurancesQuery,
) : InputFieldMarshaller {
    /**
     * IOException is declared so that a failure from the writer reaches the caller of marshal.
     */
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeObject("input", query.input.marshaller())
    }
}
