/*
 * A function object that builds InsurancesQuery.PersonalInsurance from a ResponseReader.
 * PersonalInsurancesListItemReader hands it to readObject for a list element.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseReader

object PersonalInsuranceReader : Function1<ResponseReader, InsurancesQuery.PersonalInsurance> {
    override fun invoke(reader: ResponseReader): InsurancesQuery.PersonalInsurance = InsurancesQuery.PersonalInsurance.invoke(reader)
}
