/*
 * Builds a ClientAccountsQuery.PotentialValueAmount from a ResponseReader by passing the reader
 * unchanged to that type's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

public object PotentialValueAmountReader : Function1<ResponseReader, ClientAccountsQuery.PotentialValueAmount> {
  override fun invoke(reader: ResponseReader): ClientAccountsQuery.PotentialValueAmount =
      ClientAccountsQuery.PotentialValueAmount.invoke(reader)
}
