/*
 * Function wrapper that builds an AgenciesQuery.Hours from a response reader by delegating to
 * AgenciesQuery.Hours.invoke.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object HoursReader : Function1<ResponseReader, AgenciesQuery.Hours> {
  override fun invoke(reader: ResponseReader): AgenciesQuery.Hours =
      AgenciesQuery.Hours.invoke(reader)
}
