/*
 * Builds the top-level AdvisorAgencyInfoQuery.Data from a response reader by passing it to Data's
 * invoke. The declared result is nullable.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.Data?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.Data? =
      AdvisorAgencyInfoQuery.Data.invoke(responseReader)
}
