/*
 * Builds a ClientAccountsQuery.GetAccounts from a ResponseReader by passing the reader unchanged
 * to that type's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object GetAccountsReader : Function1<ResponseReader, ClientAccountsQuery.GetAccounts> {
  override fun invoke(reader: ResponseReader): ClientAccountsQuery.GetAccounts = ClientAccountsQuery.GetAccounts.invoke(reader)
}
