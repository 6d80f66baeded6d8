/*
 * Reads one item of a Connection list: the item is read as an object, and ConnectionReader builds
 * it.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object ConnectionListReader : Function1<ResponseReader.ListItemReader, ClientAccountsQuery.Connection> {
  /**
   * readObject gives ConnectionReader a reader for the item's fields, which then yields the
   * Connection.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ClientAccountsQuery.Connection = reader.readObject(ConnectionReader)
}
