/*
 * Adapts AgenciesQuery.Sunday to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new Sunday from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SundayMapper : ResponseFieldMapper<AgenciesQuery.Sunday> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.Sunday =
      AgenciesQuery.Sunday(responseReader)
}
