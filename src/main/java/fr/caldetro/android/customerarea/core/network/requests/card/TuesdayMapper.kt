/*
 * Adapts AgenciesQuery.Tuesday to Apollo's ResponseFieldMapper interface, so each map call
 * constructs a new Tuesday from the given ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TuesdayMapper : ResponseFieldMapper<AgenciesQuery.Tuesday> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.Tuesday =
      AgenciesQuery.Tuesday(responseReader)
}
