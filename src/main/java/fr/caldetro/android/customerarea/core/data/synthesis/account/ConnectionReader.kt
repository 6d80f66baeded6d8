/*
 * Builds a ClientAccountsQuery.Connection from a ResponseReader by passing the reader unchanged to
 * that type's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object ConnectionReader : Function1<ResponseReader, ClientAccountsQuery.Connection> {
  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Connection = ClientAccountsQuery.Connection.invoke(reader)
}
