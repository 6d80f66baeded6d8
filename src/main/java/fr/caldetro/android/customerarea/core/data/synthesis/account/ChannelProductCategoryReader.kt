/*
 * Reads one list item as a string and turns it into a ChannelProductCategory with safeValueOf. It
 * is the reading side of ChannelProductCategoriesWriter.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelProductCategory

object ChannelProductCategoryReader : Function1<ResponseReader.ListItemReader, ChannelProductCategory> {

  override fun invoke(reader: ResponseReader.ListItemReader): ChannelProductCategory =
    ChannelProductCategory.safeValueOf(reader.readString())
}
