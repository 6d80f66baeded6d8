/*
 * Builds a ClientAccountsQuery.Civility from a ResponseReader by handing the reader unchanged to
 * that type's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object CivilityReader : Function1<ResponseReader, ClientAccountsQuery.Civility> {
  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Civility = ClientAccountsQuery.Civility.invoke(reader)
}
