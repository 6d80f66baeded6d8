/*
 * Fits ClientAccountsQuery.GetAccounts building into Apollo's ResponseFieldMapper interface by
 * passing the given reader straight to GetAccounts' companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetAccountsMapper : ResponseFieldMapper<ClientAccountsQuery.GetAccounts> {
  override fun map(responseReader: ResponseReader): ClientAccountsQuery.GetAccounts =
      responseReader.let { ClientAccountsQuery.GetAccounts.invoke(it) }
}
