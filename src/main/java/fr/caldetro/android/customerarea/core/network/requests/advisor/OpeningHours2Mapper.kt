/*
 * Response mapper for AdvisorAgencyInfoQuery.OpeningHours2. It has no fields, and each map call
 * just forwards the reader to OpeningHours2's invoke.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours2Mapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.OpeningHours2?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours2? =
      AdvisorAgencyInfoQuery.OpeningHours2.invoke(responseReader)
}
