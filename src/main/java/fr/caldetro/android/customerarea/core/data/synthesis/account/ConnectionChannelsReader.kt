/*
 * Reads one element of a channel list by opening it as an object and passing that nested reader to
 * ConnectionChannelReader.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

object ConnectionChannelsReader : Function1<ResponseReader.ListItemReader, ClientAccountsQuery.Channel> {

  override fun invoke(reader: ResponseReader.ListItemReader): ClientAccountsQuery.Channel =
    reader.readObject<ClientAccountsQuery.Channel>(ConnectionChannelReader)
}
