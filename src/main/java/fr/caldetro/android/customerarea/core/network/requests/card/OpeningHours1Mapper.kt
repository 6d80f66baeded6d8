/*
 * Adapts AgenciesQuery.OpeningHours1 to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new OpeningHours1 from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours1Mapper : ResponseFieldMapper<AgenciesQuery.OpeningHours1> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.OpeningHours1 =
      AgenciesQuery.OpeningHours1(responseReader)
}
