/*
 * Reads one list element as an IardInsurance by calling readObject on the ListItemReader, with
 * IardInsuranceReader as the object reader.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseReader

object IardInsurancesListItemReader : Function1<ResponseReader.ListItemReader, InsurancesQuery.IardInsurance> {
    override fun invoke(reader: ResponseReader.ListItemReader): InsurancesQuery.IardInsurance = reader.readObject(IardInsuranceReader)
}
