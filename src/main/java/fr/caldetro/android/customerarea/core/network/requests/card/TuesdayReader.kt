/*
 * Function wrapper that builds an AgenciesQuery.Tuesday from a response reader by delegating to
 * AgenciesQuery.Tuesday.invoke.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object TuesdayReader : Function1<ResponseReader, AgenciesQuery.Tuesday> {
  override fun invoke(reader: ResponseReader): AgenciesQuery.Tuesday =
      AgenciesQuery.Tuesday.invoke(reader)
}
