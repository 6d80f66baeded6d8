/*
 * Apollo field mapper that builds a ClientAccountsQuery.Amount from the reader through
 * Amount.invoke and returns it as Any?.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AmountMapper : ResponseFieldMapper<Any?> {

  override fun map(responseReader: ResponseReader): Any? = ClientAccountsQuery.Amount.invoke(responseReader)
}
