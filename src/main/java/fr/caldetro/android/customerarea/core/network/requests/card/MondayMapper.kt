/*
 * Adapts AgenciesQuery.Monday to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new Monday from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MondayMapper : ResponseFieldMapper<AgenciesQuery.Monday> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.Monday =
      AgenciesQuery.Monday(responseReader)
}
