/*
 * Function wrapper that builds an AgenciesQuery.GetAgencies from a response reader by delegating
 * all parsing to AgenciesQuery.GetAgencies.invoke.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object GetAgenciesReader : Function1<ResponseReader, AgenciesQuery.GetAgencies> {
  override fun invoke(reader: ResponseReader): AgenciesQuery.GetAgencies =
      AgenciesQuery.GetAgencies.invoke(reader)
}
