/*
 * Builds a ClientAccountsQuery.Partner from a ResponseReader by handing the reader straight to
 * that type's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object PartnerReader : Function1<ResponseReader, ClientAccountsQuery.Partner> {
  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Partner = ClientAccountsQuery.Partner.invoke(reader)
}
