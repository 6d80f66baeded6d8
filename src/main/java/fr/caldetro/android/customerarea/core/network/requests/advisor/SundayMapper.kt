/*
 * Builds an AdvisorAgencyInfoQuery.Sunday by passing the reader to Sunday's invoke. The class has
 * no fields, so separate calls cannot affect each other.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SundayMapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.Sunday?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.Sunday? =
      AdvisorAgencyInfoQuery.Sunday.invoke(responseReader)
}
