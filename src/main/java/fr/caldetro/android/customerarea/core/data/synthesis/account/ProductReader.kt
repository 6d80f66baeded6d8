/*
 * Builds a ClientAccountsQuery.Product1 from a ResponseReader by handing the reader straight to
 * that type's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object ProductReader : Function1<ResponseReader, ClientAccountsQuery.Product1> {
  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Product1 = ClientAccountsQuery.Product1.invoke(reader)
}
