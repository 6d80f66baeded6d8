/*
 * Maps a ResponseReader to InsurancesQuery.Due through Due's invoke. IardInsuranceDueReader makes
 * the same call as a function object.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DueMapper : ResponseFieldMapper<InsurancesQuery.Due> {
    override fun map(responseReader: ResponseReader) = InsurancesQuery.Due.invoke(responseReader)
}
