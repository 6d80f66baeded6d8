/*
 * Apollo field mapper that builds a ClientAccountsQuery.Civility from the reader through
 * Civility.invoke and returns it as Any?.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CivilityMapper : ResponseFieldMapper<Any?> {

  override fun map(responseReader: ResponseReader): Any? = ClientAccountsQuery.Civility.invoke(responseReader)
}
