/*
 * Singleton function that reads an OpeningHours3 from a reader by calling that type's invoke. It
 * returns a non-null value where OpeningHours3Mapper's result is nullable.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseReader

object ThursdayOpeningHoursFunction : Function1<ResponseReader, AdvisorAgencyInfoQuery.OpeningHours3> {
  override operator fun invoke(reader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours3 =
      AdvisorAgencyInfoQuery.OpeningHours3.invoke(reader)
}
