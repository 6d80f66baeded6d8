/*
 * Wraps two string values for a password-recovery request and writes both, in declaration order,
 * as GraphQL input fields keyed by their property names.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class RecoverPwdCrcCommand(
  val demandeSMS: String,
  val talratia_mobile: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("demandeSMS", demandeSMS)
    writer.writeString("talratia_mobile", talratia_mobile)
  }
}
