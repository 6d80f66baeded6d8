/*
 * Singleton function that reads an OpeningHours2 from a reader via that type's invoke. It declares
 * a non-null result where OpeningHours2Mapper's is nullable.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseReader

object WednesdayOpeningHoursFunction : Function1<ResponseReader, AdvisorAgencyInfoQuery.OpeningHours2> {
  override operator fun invoke(reader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours2 =
      AdvisorAgencyInfoQuery.OpeningHours2.invoke(reader)
}
