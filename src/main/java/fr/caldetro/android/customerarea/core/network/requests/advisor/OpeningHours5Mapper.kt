/*
 * Response mapper for AdvisorAgencyInfoQuery.OpeningHours5. It forwards the reader to
 * OpeningHours5's invoke, the same call the Saturday-named function object makes.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours5Mapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.OpeningHours5?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours5? =
      AdvisorAgencyInfoQuery.OpeningHours5.invoke(responseReader)
}
