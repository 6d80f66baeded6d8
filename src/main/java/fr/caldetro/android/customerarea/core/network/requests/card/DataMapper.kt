/*
 * Adapts AgenciesQuery.Data to Apollo's ResponseFieldMapper interface, so each map call builds a
 * new Data by passing it the ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<AgenciesQuery.Data> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.Data =
      AgenciesQuery.Data(responseReader)
}
