/*
 * Reads one element of an account list by opening it as an object and passing that nested reader
 * to ConnectionAccountReader.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

object ConnectionAccountsReader : Function1<ResponseReader.ListItemReader, ClientAccountsQuery.Account> {

  override fun invoke(reader: ResponseReader.ListItemReader): ClientAccountsQuery.Account =
    reader.readObject<ClientAccountsQuery.Account>(ConnectionAccountReader)
}
