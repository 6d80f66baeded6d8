/*
 * Function wrapper that builds an AgenciesQuery.Friday from a response reader by delegating to
 * AgenciesQuery.Friday.invoke.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object FridayReader : Function1<ResponseReader, AgenciesQuery.Friday> {
  override fun invoke(reader: ResponseReader): AgenciesQuery.Friday =
      AgenciesQuery.Friday.invoke(reader)
}
