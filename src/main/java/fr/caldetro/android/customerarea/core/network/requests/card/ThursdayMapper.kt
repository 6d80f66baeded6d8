/*
 * Adapts AgenciesQuery.Thursday to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new Thursday value from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ThursdayMapper : ResponseFieldMapper<AgenciesQuery.Thursday> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.Thursday =
      AgenciesQuery.Thursday(responseReader)
}
