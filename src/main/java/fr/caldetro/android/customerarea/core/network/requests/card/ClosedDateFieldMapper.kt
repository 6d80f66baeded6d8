/*
 * Maps a response object to an AgenciesQuery.ClosedDate as a ResponseFieldMapper by passing the
 * reader unchanged to AgenciesQuery.ClosedDate.invoke, which does the parsing.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ClosedDateFieldMapper : ResponseFieldMapper<AgenciesQuery.ClosedDate> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.ClosedDate =
      AgenciesQuery.ClosedDate.invoke(responseReader)
}
