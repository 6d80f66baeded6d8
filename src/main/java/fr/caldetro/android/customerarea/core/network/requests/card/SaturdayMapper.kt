/*
 * Adapts AgenciesQuery.Saturday to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new Saturday value from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SaturdayMapper : ResponseFieldMapper<AgenciesQuery.Saturday> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.Saturday =
      AgenciesQuery.Saturday(responseReader)
}
