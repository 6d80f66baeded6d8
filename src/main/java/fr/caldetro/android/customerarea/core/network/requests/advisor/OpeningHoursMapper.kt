/*
 * Reads an AdvisorAgencyInfoQuery.OpeningHours from a response reader by delegating to that type's
 * invoke. The mapper has no fields and keeps no state between calls.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHoursMapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.OpeningHours?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours? =
      AdvisorAgencyInfoQuery.OpeningHours.invoke(responseReader)
}
