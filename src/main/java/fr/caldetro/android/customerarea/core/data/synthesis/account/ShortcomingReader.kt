/*
 * Builds a ClientAccountsQuery.Shortcoming from a ResponseReader by passing the reader unchanged
 * to that type's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object ShortcomingReader : Function1<ResponseReader, ClientAccountsQuery.Shortcoming> {
  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Shortcoming = ClientAccountsQuery.Shortcoming.invoke(reader)
}
