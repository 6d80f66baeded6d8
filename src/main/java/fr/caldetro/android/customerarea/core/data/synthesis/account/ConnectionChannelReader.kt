/*
 * Builds a ClientAccountsQuery.Channel from an object reader. ConnectionChannelsReader passes it
 * to readObject for each list item.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

object ConnectionChannelReader : Function1<ResponseReader, ClientAccountsQuery.Channel> {

  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Channel = ClientAccountsQuery.Channel.invoke(reader)
}
