/*
 * Writes an AdvisorAgencyInfoQuery's variables by nesting its input object, through that input's
 * own marshaller, under the field "input".
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class AdvisorAgencyInfoQueryVariablesMarshaller(
  private val query: AdvisorAgencyInfoQuery,
) : InputFieldMarshaller {
  /**
   * The writer's IOException propagates unchanged to the caller.
   */
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeObject("input", query.input.marshaller())
  }
}
