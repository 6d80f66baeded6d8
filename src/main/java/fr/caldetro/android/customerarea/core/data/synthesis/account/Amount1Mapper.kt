/*
 * Apollo field mapper that builds a ClientAccountsQuery.Amount1 from the reader through
 * Amount1.invoke and returns it as Any?.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount1Mapper : ResponseFieldMapper<Any?> {

  override fun map(responseReader: ResponseReader): Any? = ClientAccountsQuery.Amount1.invoke(responseReader)
}
