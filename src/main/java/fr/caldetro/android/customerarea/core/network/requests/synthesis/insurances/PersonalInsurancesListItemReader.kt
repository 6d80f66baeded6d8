/*
 * Reads one list element as a PersonalInsurance by calling readObject on the ListItemReader, with
 * PersonalInsuranceReader as the object reader.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseReader

object PersonalInsurancesListItemReader : Function1<ResponseReader.ListItemReader, InsurancesQuery.PersonalInsurance> {
    override fun invoke(reader: ResponseReader.ListItemReader): InsurancesQuery.PersonalInsurance = reader.readObject(PersonalInsuranceReader)
}
