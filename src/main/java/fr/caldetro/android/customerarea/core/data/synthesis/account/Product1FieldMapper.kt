/*
 * Builds ClientAccountsQuery.Product1 from a response reader by handing the reader to that type's
 * invoke factory, with no parsing of its own.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Product1FieldMapper : ResponseFieldMapper<ClientAccountsQuery.Product1> {
    override fun map(responseReader: ResponseReader): ClientAccountsQuery.Product1 = ClientAccountsQuery.Product1.invoke(responseReader)
}
