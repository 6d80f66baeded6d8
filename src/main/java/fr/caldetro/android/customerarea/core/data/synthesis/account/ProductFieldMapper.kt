/*
 * Builds ClientAccountsQuery.Product from a response reader by handing the reader to that type's
 * invoke factory, with no parsing of its own.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProductFieldMapper : ResponseFieldMapper<ClientAccountsQuery.Product> {
    override fun map(responseReader: ResponseReader): ClientAccountsQuery.Product = ClientAccountsQuery.Product.invoke(responseReader)
}
