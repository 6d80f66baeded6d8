/*
 * Adapts AgenciesQuery.Wednesday to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new Wednesday value from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WednesdayMapper : ResponseFieldMapper<AgenciesQuery.Wednesday> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.Wednesday =
      AgenciesQuery.Wednesday(responseReader)
}
