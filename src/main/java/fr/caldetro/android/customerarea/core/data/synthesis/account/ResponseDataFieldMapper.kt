/*
 * Turns the root of a ClientAccountsQuery response into its Data object by handing the reader to
 * Data's invoke factory.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ResponseDataFieldMapper : ResponseFieldMapper<ClientAccountsQuery.Data> {
    override fun map(responseReader: ResponseReader): ClientAccountsQuery.Data = ClientAccountsQuery.Data.invoke(responseReader)
}
