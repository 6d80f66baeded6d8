/*
 * Singleton function that turns a reader into an OpeningHours6 through that type's invoke. Its
 * declared result is non-null, unlike OpeningHours6Mapper's.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.internal.ResponseReader

object SundayOpeningHoursFunction : Function1<ResponseReader, AdvisorAgencyInfoQuery.OpeningHours6> {
  override operator fun invoke(reader: ResponseReader): AdvisorAgencyInfoQuery.OpeningHours6 =
      AdvisorAgencyInfoQuery.OpeningHours6.invoke(reader)
}
