/*
 * Reads one item of a Shortcoming list: the item is read as an object, and ShortcomingReader
 * builds it.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object ShortcomingListReader : Function1<ResponseReader.ListItemReader, ClientAccountsQuery.Shortcoming> {
  /**
   * readObject gives ShortcomingReader a reader for the item's fields, which then yields the
   * Shortcoming.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ClientAccountsQuery.Shortcoming =
      reader.readObject(ShortcomingReader)
}
