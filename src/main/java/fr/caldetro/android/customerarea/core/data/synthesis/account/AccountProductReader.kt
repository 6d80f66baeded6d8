/*
 * Builds a ClientAccountsQuery.Product from a response reader by handing all field parsing to
 * Product.invoke.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseReader

object AccountProductReader : Function1<ResponseReader, ClientAccountsQuery.Product> {

  override fun invoke(reader: ResponseReader): ClientAccountsQuery.Product = ClientAccountsQuery.Product.invoke(reader)
}
