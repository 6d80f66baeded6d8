/*
 * A ResponseFieldMapper for InsurancesQuery.PersonalInsurance that delegates to
 * PersonalInsurance's invoke. PersonalInsuranceReader offers the same conversion as a function
 * object.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PersonalInsuranceMapper : ResponseFieldMapper<InsurancesQuery.PersonalInsurance> {
    override fun map(responseReader: ResponseReader) = InsurancesQuery.PersonalInsurance.invoke(responseReader)
}
