/*
 * ResponseFieldMapper that builds an AgenciesQuery.Hours by passing the response reader unchanged
 * to AgenciesQuery.Hours.invoke, which does the parsing.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object HoursFieldMapper : ResponseFieldMapper<AgenciesQuery.Hours> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.Hours =
      AgenciesQuery.Hours.invoke(responseReader)
}
