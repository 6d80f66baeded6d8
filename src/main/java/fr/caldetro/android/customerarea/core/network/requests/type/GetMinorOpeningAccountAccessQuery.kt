/*
 * Packs the token, contract id and contract type for a minor account-opening access request into
 * an Apollo input object; the marshaller writes all three as strings, in declaration order.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetMinorOpeningAccountAccessQuery(
    val accessToken: String,
    val contractId: String,
    val contractType: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("accessToken", this@GetMinorOpeningAccountAccessQuery.accessToken)
    writer.writeString("contractId", this@GetMinorOpeningAccountAccessQuery.contractId)
    writer.writeString("contractType", this@GetMinorOpeningAccountAccessQuery.contractType)
  }
}
