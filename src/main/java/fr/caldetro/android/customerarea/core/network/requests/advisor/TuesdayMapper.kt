/*
 * Builds an AdvisorAgencyInfoQuery.Tuesday by handing the reader to Tuesday's invoke. The class
 * has no fields, so separate calls cannot affect each other.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TuesdayMapper : ResponseFieldMapper<AdvisorAgencyInfoQuery.Tuesday?> {
  override fun map(responseReader: ResponseReader): AdvisorAgencyInfoQuery.Tuesday? =
      AdvisorAgencyInfoQuery.Tuesday.invoke(responseReader)
}
