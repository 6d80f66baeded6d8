/*
 * ResponseFieldMapper that builds an AgenciesQuery.Friday by passing the current response reader
 * unchanged to AgenciesQuery.Friday.invoke, which does the parsing.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object FridayFieldMapper : ResponseFieldMapper<AgenciesQuery.Friday> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.Friday =
      AgenciesQuery.Friday.invoke(responseReader)
}
