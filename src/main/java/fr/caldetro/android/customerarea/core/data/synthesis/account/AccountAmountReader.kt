/*
 * Builds a ClientAccountsQuery.Amount from a response reader by handing all field parsing to
 * Amount.invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

object AccountAmountReader : Function1<ResponseReader, ClientAccountsQuery.Amount> {

  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Amount = ClientAccountsQuery.Amount.invoke(reader)
}
