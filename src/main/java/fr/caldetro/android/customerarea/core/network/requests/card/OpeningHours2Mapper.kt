/*
 * Adapts AgenciesQuery.OpeningHours2 to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new OpeningHours2 from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours2Mapper : ResponseFieldMapper<AgenciesQuery.OpeningHours2> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.OpeningHours2 =
      AgenciesQuery.OpeningHours2(responseReader)
}
