/*
 * Function form of the ClosedDate parse, which ClosedDatesListReader hands to readObject for each
 * element of the list.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object ClosedDateObjectReader : Function1<ResponseReader, AgenciesQuery.ClosedDate> {
  override fun invoke(reader: ResponseReader): AgenciesQuery.ClosedDate =
      AgenciesQuery.ClosedDate.invoke(reader)
}
