/*
 * ResponseFieldMapper that builds an AgenciesQuery.GetAgencies by passing the response reader
 * unchanged to AgenciesQuery.GetAgencies.invoke, adding no handling of its own.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object GetAgenciesFieldMapper : ResponseFieldMapper<AgenciesQuery.GetAgencies> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.GetAgencies =
      AgenciesQuery.GetAgencies.invoke(responseReader)
}
