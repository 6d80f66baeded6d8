/*
 * Lets a response reader produce an AdvisorAgencyInfoQuery.OpeningHours1: map hands the reader
 * straight to OpeningHours1's invoke and keeps no state between calls.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OpeningHours1Mapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.OpeningHours1?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours1? =
      AdvisorAgencyInfoQuery.OpeningHours1.invoke(responseReader)
}
