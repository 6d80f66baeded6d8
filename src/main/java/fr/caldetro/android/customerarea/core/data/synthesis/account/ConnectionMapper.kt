/*
 * Apollo field mapper that builds a ClientAccountsQuery.Connection from the reader through
 * Connection.invoke and returns it as Any?.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ConnectionMapper : ResponseFieldMapper<Any?> {

  override fun map(responseReader: ResponseReader): Any? = ClientAccountsQuery.Connection.invoke(responseReader)
}
