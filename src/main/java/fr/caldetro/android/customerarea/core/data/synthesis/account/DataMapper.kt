/*
 * Fits ClientAccountsQuery.Data building into Apollo's ResponseFieldMapper interface, so a mapper
 * instance can turn a ResponseReader into Data.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DataMapper : ResponseFieldMapper<ClientAccountsQuery.Data> {
  override fun map(responseReader: ResponseReader): ClientAccountsQuery.Data = responseReader.let { ClientAccountsQuery.Data.invoke(it) }
}
