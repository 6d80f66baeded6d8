/*
 * Reads one agency from a list element: readObject opens the element's object, and
 * AgencyObjectReader builds the AgenciesQuery.Agency from it.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object AgenciesListReader : Function1<ResponseReader.ListItemReader, AgenciesQuery.Agency> {
  override fun invoke(reader: ResponseReader.ListItemReader): AgenciesQuery.Agency =
      reader.readObject(AgencyObjectReader)
}
