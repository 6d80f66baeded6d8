/*
 * Function wrapper that builds an AgenciesQuery.Saturday from a response reader by delegating all
 * parsing to AgenciesQuery.Saturday.invoke.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object SaturdayReader : Function1<ResponseReader, AgenciesQuery.Saturday> {
  override fun invoke(reader: ResponseReader): AgenciesQuery.Saturday =
      AgenciesQuery.Saturday.invoke(reader)
}
