/*
 * Builds a ClientAccountsQuery.Redirections from a ResponseReader by passing the reader unchanged
 * to that type's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object RedirectionsReader : Function1<ResponseReader, ClientAccountsQuery.Redirections> {
  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Redirections = ClientAccountsQuery.Redirections.invoke(reader)
}
