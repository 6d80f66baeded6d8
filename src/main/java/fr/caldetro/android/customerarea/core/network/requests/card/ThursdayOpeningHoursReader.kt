/*
 * Stateless function object that passes a ResponseReader to AgenciesQuery.OpeningHours3.invoke and
 * returns the resulting OpeningHours3.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object ThursdayOpeningHoursReader : Function1<ResponseReader, AgenciesQuery.OpeningHours3> {
  override fun invoke(reader: ResponseReader) = AgenciesQuery.OpeningHours3.invoke(reader)
}
