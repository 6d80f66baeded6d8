/*
 * Writes a nullable list of Connection values item by item, each one through its own marshaller.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseWriter

public object ConnectionsWriter : Function2<List<ClientAccountsQuery.Connection?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ClientAccountsQuery.Connection?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null element reaches writeObject as a null marshaller
    // instead of being skipped.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller()) }
  }
}
