/*
 * Fits ClientAccountsQuery.LifeInsurance building into Apollo's ResponseFieldMapper interface by
 * forwarding the given reader to LifeInsurance's companion invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class LifeInsuranceMapper : ResponseFieldMapper<ClientAccountsQuery.LifeInsurance> {
  override fun map(responseReader: ResponseReader): ClientAccountsQuery.LifeInsurance =
      responseReader.let { ClientAccountsQuery.LifeInsurance.invoke(it) }
}
