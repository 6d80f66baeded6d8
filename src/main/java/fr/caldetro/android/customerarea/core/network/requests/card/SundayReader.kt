/*
 * Function wrapper that builds an AgenciesQuery.Sunday from a response reader by delegating to
 * AgenciesQuery.Sunday.invoke.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object SundayReader : Function1<ResponseReader, AgenciesQuery.Sunday> {
  override fun invoke(reader: ResponseReader): AgenciesQuery.Sunday =
      AgenciesQuery.Sunday.invoke(reader)
}
