/*
 * Builds a ClientAccountsQuery.Amount1 from a ResponseReader by handing the reader straight to
 * that type's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object AmountReader : Function1<ResponseReader, ClientAccountsQuery.Amount1> {
  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Amount1 = ClientAccountsQuery.Amount1.invoke(reader)
}
