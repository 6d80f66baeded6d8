/*
 * Adapts AgenciesQuery.OpeningHours3 to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new OpeningHours3 from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours3Mapper : ResponseFieldMapper<AgenciesQuery.OpeningHours3> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.OpeningHours3 =
      AgenciesQuery.OpeningHours3(responseReader)
}
