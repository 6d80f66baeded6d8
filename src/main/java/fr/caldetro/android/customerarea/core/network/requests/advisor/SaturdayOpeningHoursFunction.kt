/*
 * Stateless singleton function that reads an OpeningHours5 from a reader. Unlike
 * OpeningHours5Mapper, it declares a non-null result.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseReader

object SaturdayOpeningHoursFunction : Function1<ResponseReader, AdvisorAgencyInfoQuery.OpeningHours5> {
  override operator fun invoke(reader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours5 =
      AdvisorAgencyInfoQuery.OpeningHours5.invoke(reader)
}
