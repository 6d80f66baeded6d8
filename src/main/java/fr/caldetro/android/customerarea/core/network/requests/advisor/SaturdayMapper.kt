/*
 * Builds an AdvisorAgencyInfoQuery.Saturday by delegating map to Saturday's invoke. The class has
 * no fields, so separate calls cannot affect each other.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SaturdayMapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.Saturday?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.Saturday? =
      AdvisorAgencyInfoQuery.Saturday.invoke(responseReader)
}
