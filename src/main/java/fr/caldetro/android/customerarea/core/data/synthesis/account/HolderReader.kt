/*
 * Builds a ClientAccountsQuery.Holder from a ResponseReader by handing the reader straight to that
 * type's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object HolderReader : Function1<ResponseReader, ClientAccountsQuery.Holder> {
  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Holder = ClientAccountsQuery.Holder.invoke(reader)
}
