/*
 * Builds InsurancesQuery.Data from a ResponseReader by passing the reader straight to Data's
 * invoke, which fits Apollo's ResponseFieldMapper interface.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<InsurancesQuery.Data> {
    override fun map(responseReader: ResponseReader) = InsurancesQuery.Data.invoke(responseReader)
}
