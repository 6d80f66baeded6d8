/*
 * Reads one element of a life insurance list by opening it as an object and passing that nested
 * reader to ConnectionLifeInsuranceReader.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

object ConnectionLifeInsurancesReader : Function1<ResponseReader.ListItemReader, ClientAccountsQuery.LifeInsurance> {

  override fun invoke(reader: ResponseReader.ListItemReader): ClientAccountsQuery.LifeInsurance =
    reader.readObject<ClientAccountsQuery.LifeInsurance>(ConnectionLifeInsuranceReader)
}
