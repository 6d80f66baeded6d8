/*
 * Maps a ResponseReader to InsurancesQuery.Holder1 through Holder1's invoke.
 * PersonalInsuranceHolderReader makes the same call as a function object.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Holder1Mapper : ResponseFieldMapper<InsurancesQuery.Holder1> {
    override fun map(responseReader: ResponseReader) = InsurancesQuery.Holder1.invoke(responseReader)
}
