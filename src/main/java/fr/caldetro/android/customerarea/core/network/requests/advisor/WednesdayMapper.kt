/*
 * Builds an AdvisorAgencyInfoQuery.Wednesday by forwarding the reader to Wednesday's invoke. The
 * class has no fields, so separate calls cannot affect each other.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WednesdayMapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.Wednesday?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.Wednesday? =
      AdvisorAgencyInfoQuery.Wednesday.invoke(responseReader)
}
