/*
 * Writes each ChannelProductCategory of a nullable list as its rawValue string into a list writer.
 * A null list writes nothing.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseWriter
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelProductCategory

object ChannelProductCategoriesWriter : Function2<List<ChannelProductCategory?>?, ResponseWriter.ListItemWriter,
    Unit> {

  override fun invoke(list: List<ChannelProductCategory?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit =
    if (list == null) {
      Unit
    } else {
      for (value in list) {
        // A null entry is written as a null string, so it keeps its position in the list.
        listItemWriter.writeString(value?.rawValue)
      }
    }
}
