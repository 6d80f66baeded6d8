/*
 * Function wrapper that builds an AgenciesQuery.Monday from a response reader by delegating to
 * AgenciesQuery.Monday.invoke.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.internal.ResponseReader

object MondayReader : Function1<ResponseReader, AgenciesQuery.Monday> {
  override fun invoke(reader: ResponseReader): AgenciesQuery.Monday =
      AgenciesQuery.Monday.invoke(reader)
}
