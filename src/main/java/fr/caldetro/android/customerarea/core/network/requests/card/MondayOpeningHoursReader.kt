/*
 * Stateless function object that passes a ResponseReader to AgenciesQuery.OpeningHours.invoke and
 * returns the resulting OpeningHours.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object MondayOpeningHoursReader : Function1<ResponseReader, AgenciesQuery.OpeningHours> {
  override fun invoke(reader: ResponseReader) = AgenciesQuery.OpeningHours.invoke(reader)
}
