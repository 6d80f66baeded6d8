/*
 * Stateless function object that passes a ResponseReader to AgenciesQuery.OpeningHours5.invoke and
 * returns the resulting OpeningHours5.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object SaturdayOpeningHoursReader : Function1<ResponseReader, AgenciesQuery.OpeningHours5> {
  override fun invoke(reader: ResponseReader) = AgenciesQuery.OpeningHours5.invoke(reader)
}
