/*
 * Fits ClientAccountsQuery.Partner building into Apollo's ResponseFieldMapper interface by
 * forwarding the given reader to Partner's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PartnerMapper : ResponseFieldMapper<ClientAccountsQuery.Partner> {
  override fun map(responseReader: ResponseReader): ClientAccountsQuery.Partner = responseReader.let {
      ClientAccountsQuery.Partner.invoke(it) }
}
