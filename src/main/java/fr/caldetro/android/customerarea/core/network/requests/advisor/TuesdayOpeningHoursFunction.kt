/*
 * Singleton function that builds an OpeningHours1 from a reader through that type's invoke. Its
 * result type is non-null, unlike OpeningHours1Mapper's.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseReader

object TuesdayOpeningHoursFunction : Function1<ResponseReader, AdvisorAgencyInfoQuery.OpeningHours1> {
  override operator fun invoke(reader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours1 =
      AdvisorAgencyInfoQuery.OpeningHours1.invoke(reader)
}
