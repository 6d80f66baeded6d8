/*
 * Maps a ResponseReader to InsurancesQuery.Holder through Holder's invoke.
 * IardInsuranceHolderReader makes the same call as a function object.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HolderMapper : ResponseFieldMapper<InsurancesQuery.Holder> {
    override fun map(responseReader: ResponseReader) = InsurancesQuery.Holder.invoke(responseReader)
}
