/*
 * Stateless function object that passes a ResponseReader to AgenciesQuery.OpeningHours6.invoke and
 * returns the resulting OpeningHours6.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object SundayOpeningHoursReader : Function1<ResponseReader, AgenciesQuery.OpeningHours6> {
  override fun invoke(reader: ResponseReader) = AgenciesQuery.OpeningHours6.invoke(reader)
}
