/*
 * Reads one closed date from a list element: readObject opens the element's object, and
 * ClosedDateObjectReader builds the AgenciesQuery.ClosedDate from that reader.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object ClosedDatesListReader : Function1<ResponseReader.ListItemReader,
    AgenciesQuery.ClosedDate> {
  override fun invoke(reader: ResponseReader.ListItemReader): AgenciesQuery.ClosedDate =
      reader.readObject(ClosedDateObjectReader)
}
