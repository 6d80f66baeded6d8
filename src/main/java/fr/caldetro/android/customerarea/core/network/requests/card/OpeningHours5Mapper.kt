/*
 * Adapts AgenciesQuery.OpeningHours5 to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new OpeningHours5 from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours5Mapper : ResponseFieldMapper<AgenciesQuery.OpeningHours5> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.OpeningHours5 =
      AgenciesQuery.OpeningHours5(responseReader)
}
