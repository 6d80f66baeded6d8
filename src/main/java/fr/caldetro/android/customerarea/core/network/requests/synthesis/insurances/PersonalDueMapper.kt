/*
 * Maps a ResponseReader to InsurancesQuery.Due1 through Due1's invoke. PersonalInsuranceDueReader
 * makes the same call as a function object.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PersonalDueMapper : ResponseFieldMapper<InsurancesQuery.Due1> {
    override fun map(responseReader: ResponseReader) = InsurancesQuery.Due1.invoke(responseReader)
}
