/*
 * Has the same two fields as RecoverPwdCrcCommand plus dataScanQrcd. All three are written
 * unconditionally as GraphQL string inputs, in declaration order.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class RecoverPwdQRcodeCommand(
  val demandeSMS: String,
  val dataScanQrcd: String,
  val talratia_mobile: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("demandeSMS", demandeSMS)
    writer.writeString("dataScanQrcd", dataScanQrcd)
    writer.writeString("talratia_mobile", talratia_mobile)
  }
}
