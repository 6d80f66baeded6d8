/*
 * Builds ClientAccountsQuery.Total from a response reader by handing the reader to that type's
 * invoke factory, with no own parsing.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TotalFieldMapper : ResponseFieldMapper<ClientAccountsQuery.Total> {
    override fun map(responseReader: ResponseReader): ClientAccountsQuery.Total = ClientAccountsQuery.Total.invoke(responseReader)
}
