/*
 * Produces an AdvisorAgencyInfoQuery.OpeningHours4 from a response reader. map forwards the reader
 * unchanged to OpeningHours4's invoke, and the mapper holds no state.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours4Mapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.OpeningHours4?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours4? =
      AdvisorAgencyInfoQuery.OpeningHours4.invoke(responseReader)
}
