/*
 * Exposes InsurancesQuery.GetInsurances's invoke as a ResponseFieldMapper. DataGetInsurancesReader
 * makes the same call from a ResponseReader as a plain function instead.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetInsurancesMapper : ResponseFieldMapper<InsurancesQuery.GetInsurances> {
    override fun map(responseReader: ResponseReader) = InsurancesQuery.GetInsurances.invoke(responseReader)
}
