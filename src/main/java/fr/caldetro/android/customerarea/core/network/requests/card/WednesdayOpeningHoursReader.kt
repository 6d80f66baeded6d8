/*
 * Stateless function object that passes a ResponseReader to AgenciesQuery.OpeningHours2.invoke and
 * returns the resulting OpeningHours2.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object WednesdayOpeningHoursReader : Function1<ResponseReader, AgenciesQuery.OpeningHours2> {
  override fun invoke(reader: ResponseReader) = AgenciesQuery.OpeningHours2.invoke(reader)
}
