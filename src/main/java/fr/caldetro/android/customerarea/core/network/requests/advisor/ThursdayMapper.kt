/*
 * Builds an AdvisorAgencyInfoQuery.Thursday by forwarding the reader to Thursday's invoke. The
 * class has no fields, so separate calls cannot affect each other.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ThursdayMapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.Thursday?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.Thursday? =
      AdvisorAgencyInfoQuery.Thursday.invoke(responseReader)
}
