/*
 * A function object that builds InsurancesQuery.IardInsurance from a ResponseReader.
 * IardInsurancesListItemReader passes it to readObject for each list element.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseReader

object IardInsuranceReader : Function1<ResponseReader, InsurancesQuery.IardInsurance> {
    override fun invoke(reader: ResponseReader): InsurancesQuery.IardInsurance = InsurancesQuery.IardInsurance.invoke(reader)
}
