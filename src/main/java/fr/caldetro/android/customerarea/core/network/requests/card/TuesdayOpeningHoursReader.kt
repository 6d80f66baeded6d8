/*
 * Stateless function object that passes a ResponseReader to AgenciesQuery.OpeningHours1.invoke and
 * returns the resulting OpeningHours1.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object TuesdayOpeningHoursReader : Function1<ResponseReader, AgenciesQuery.OpeningHours1> {
  override fun invoke(reader: ResponseReader) = AgenciesQuery.OpeningHours1.invoke(reader)
}
