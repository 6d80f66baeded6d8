/*
 * Fits ClientAccountsQuery.Holder building into Apollo's ResponseFieldMapper interface by
 * forwarding the reader to Holder's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class HolderMapper : ResponseFieldMapper<ClientAccountsQuery.Holder> {
  override fun map(responseReader: ResponseReader): ClientAccountsQuery.Holder = responseReader.let {
      ClientAccountsQuery.Holder.invoke(it) }
}
