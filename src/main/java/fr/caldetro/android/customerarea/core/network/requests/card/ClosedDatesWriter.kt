/*
 * Writes each closed date in the list as an object through that date's own marshaller; when the
 * list is null, no items are written.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseWriter

object ClosedDatesWriter : Function2<List<AgenciesQuery.ClosedDate>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<AgenciesQuery.ClosedDate>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
