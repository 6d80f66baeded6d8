/*
 * Writes the query's variables to Apollo's InputFieldWriter. The single "input" object is
 * serialized by the marshaller that query.input itself supplies.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

import java.io.IOException

class AgenciesQueryVariablesMarshaller(
  val `query`: AgenciesQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeObject("input", query.input.marshaller())
  }
}
