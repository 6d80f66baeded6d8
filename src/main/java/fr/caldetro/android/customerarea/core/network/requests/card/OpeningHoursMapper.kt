/*
 * Adapts AgenciesQuery.OpeningHours to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new OpeningHours from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHoursMapper : ResponseFieldMapper<AgenciesQuery.OpeningHours> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.OpeningHours =
      AgenciesQuery.OpeningHours(responseReader)
}
