/*
 * Maps a response object to an AgenciesQuery.Agency as a ResponseFieldMapper by passing the reader
 * unchanged to AgenciesQuery.Agency.invoke, which does all the parsing.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object AgencyFieldMapper : ResponseFieldMapper<AgenciesQuery.Agency> {
  override fun map(responseReader: ResponseReader): AgenciesQuery.Agency =
      AgenciesQuery.Agency.invoke(responseReader)
}
