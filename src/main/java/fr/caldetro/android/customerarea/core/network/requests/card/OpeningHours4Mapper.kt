/*
 * Adapts AgenciesQuery.OpeningHours4 to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new OpeningHours4 from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours4Mapper : ResponseFieldMapper<AgenciesQuery.OpeningHours4> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.OpeningHours4 =
      AgenciesQuery.OpeningHours4(responseReader)
}
