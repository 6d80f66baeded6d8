/*
 * Apollo field mapper that builds a ClientAccountsQuery.Channel from the reader through
 * Channel.invoke and returns it as Any?.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChannelMapper : ResponseFieldMapper<Any?> {

  override fun map(responseReader: ResponseReader): Any? = ClientAccountsQuery.Channel.invoke(responseReader)
}
