/*
 * Builds ClientAccountsQuery.Total1 from a response reader by handing the reader to that type's
 * invoke factory, with no own parsing.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Total1FieldMapper : ResponseFieldMapper<ClientAccountsQuery.Total1> {
    override fun map(responseReader: ResponseReader): ClientAccountsQuery.Total1 = ClientAccountsQuery.Total1.invoke(responseReader)
}
