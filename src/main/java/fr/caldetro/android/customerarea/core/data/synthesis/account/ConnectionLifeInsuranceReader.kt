/*
 * Builds a ClientAccountsQuery.LifeInsurance from an object reader. ConnectionLifeInsurancesReader
 * passes it to readObject for each list item.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

object ConnectionLifeInsuranceReader : Function1<ResponseReader, ClientAccountsQuery.LifeInsurance> {

  override fun invoke(reader: ResponseReader): ClientAccountsQuery.LifeInsurance =
    ClientAccountsQuery.LifeInsurance.invoke(reader)
}
