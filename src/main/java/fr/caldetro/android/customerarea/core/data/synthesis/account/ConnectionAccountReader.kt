/*
 * Builds a ClientAccountsQuery.Account from an object reader. ConnectionAccountsReader passes it
 * to readObject for each list item.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

object ConnectionAccountReader : Function1<ResponseReader, ClientAccountsQuery.Account> {

  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Account = ClientAccountsQuery.Account.invoke(reader)
}
