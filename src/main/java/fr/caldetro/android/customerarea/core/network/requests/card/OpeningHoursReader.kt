/*
 * Function wrapper that builds an AgenciesQuery.OpeningHours4 from a response reader by delegating
 * all parsing to AgenciesQuery.OpeningHours4.invoke.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object OpeningHoursReader : Function1<ResponseReader, AgenciesQuery.OpeningHours4> {
  override fun invoke(reader: ResponseReader): AgenciesQuery.OpeningHours4 =
      AgenciesQuery.OpeningHours4.invoke(reader)
}
