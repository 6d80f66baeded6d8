/*
 * Writes a nullable list of channels into a list writer, one object per element through the
 * channel's marshaller. A null list writes nothing.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseWriter

object ConnectionChannelsWriter : Function2<List<ClientAccountsQuery.Channel?>?, ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(list: List<ClientAccountsQuery.Channel?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit =
    if (list == null) Unit else {
      for (value in list) {
        listItemWriter.writeObject(value?.marshaller())
      }
    }
}
