/*
 * Bridges the response reader to AdvisorAgencyInfoQuery.OpeningHours3 by delegating map to that
 * type's invoke. The mapper keeps nothing between calls.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours3Mapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.OpeningHours3?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours3? =
      AdvisorAgencyInfoQuery.OpeningHours3.invoke(responseReader)
}
