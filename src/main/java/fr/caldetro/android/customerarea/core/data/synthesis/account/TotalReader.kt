/*
 * Builds a ClientAccountsQuery.Total from a ResponseReader by handing the reader straight to that
 * type's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object TotalReader : Function1<ResponseReader, ClientAccountsQuery.Total> {
  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Total = ClientAccountsQuery.Total.invoke(reader)
}
