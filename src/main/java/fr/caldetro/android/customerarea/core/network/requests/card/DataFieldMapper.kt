/*
 * Maps the query's top-level response to AgenciesQuery.Data as a ResponseFieldMapper, handing the
 * reader directly to AgenciesQuery.Data.invoke for all parsing.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DataFieldMapper : ResponseFieldMapper<AgenciesQuery.Data> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.Data =
      AgenciesQuery.Data.invoke(responseReader)
}
