/*
 * Wraps AgenciesQuery.Wednesday.invoke as a stateless function object that turns a ResponseReader
 * into a Wednesday value.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object HoursWednesdayReader : Function1<ResponseReader, AgenciesQuery.Wednesday> {
  override fun invoke(reader: ResponseReader) = AgenciesQuery.Wednesday.invoke(reader)
}
