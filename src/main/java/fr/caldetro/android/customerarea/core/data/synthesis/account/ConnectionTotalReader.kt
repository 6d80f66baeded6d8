/*
 * Builds a ClientAccountsQuery.Total1 from a response reader by handing all field parsing to
 * Total1.invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

object ConnectionTotalReader : Function1<ResponseReader, ClientAccountsQuery.Total1> {

  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Total1 = ClientAccountsQuery.Total1.invoke(reader)
}
