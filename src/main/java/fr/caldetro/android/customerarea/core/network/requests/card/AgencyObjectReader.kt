/*
 * Function form of the Agency parse, which AgenciesListReader hands to readObject for every
 * element of the agencies list.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object AgencyObjectReader : Function1<ResponseReader, AgenciesQuery.Agency> {
  override fun invoke(reader: ResponseReader): AgenciesQuery.Agency =
      AgenciesQuery.Agency.invoke(reader)
}
