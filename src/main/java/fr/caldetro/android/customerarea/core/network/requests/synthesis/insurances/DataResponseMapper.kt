/*
 * Builds InsurancesQuery.Data through Data's invoke, making the same call as DataMapper, as an
 * Apollo ResponseFieldMapper over a ResponseReader.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper : ResponseFieldMapper<InsurancesQuery.Data> {
    override fun map(responseReader: ResponseReader) = InsurancesQuery.Data.invoke(responseReader)
}
