/*
 * Adapts AgenciesQuery.OpeningHours6 to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new OpeningHours6 from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours6Mapper : ResponseFieldMapper<AgenciesQuery.OpeningHours6> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.OpeningHours6 =
      AgenciesQuery.OpeningHours6(responseReader)
}
