/*
 * Response mapper for AdvisorAgencyInfoQuery.OpeningHours6. It forwards the reader to
 * OpeningHours6's invoke, the same call the Sunday-named function object makes.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours6Mapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.OpeningHours6?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours6? =
      AdvisorAgencyInfoQuery.OpeningHours6.invoke(responseReader)
}
