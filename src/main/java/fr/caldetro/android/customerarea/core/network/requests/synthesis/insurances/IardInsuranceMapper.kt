/*
 * A ResponseFieldMapper for InsurancesQuery.IardInsurance that delegates to IardInsurance's
 * invoke. IardInsuranceReader offers the same conversion as a function object.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class IardInsuranceMapper : ResponseFieldMapper<InsurancesQuery.IardInsurance> {
    override fun map(responseReader: ResponseReader) = InsurancesQuery.IardInsurance.invoke(responseReader)
}
