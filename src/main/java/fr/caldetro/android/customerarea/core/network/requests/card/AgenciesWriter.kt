/*
 * Writes each agency in the list as an object through that agency's own marshaller; a null list
 * writes no items at all.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseWriter

object AgenciesWriter : Function2<List<AgenciesQuery.Agency>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<AgenciesQuery.Agency>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
