/*
 * Function wrapper that builds an AgenciesQuery.Thursday from a response reader by delegating all
 * parsing to AgenciesQuery.Thursday.invoke.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object ThursdayReader : Function1<ResponseReader, AgenciesQuery.Thursday> {
  override fun invoke(reader: ResponseReader): AgenciesQuery.Thursday =
      AgenciesQuery.Thursday.invoke(reader)
}
