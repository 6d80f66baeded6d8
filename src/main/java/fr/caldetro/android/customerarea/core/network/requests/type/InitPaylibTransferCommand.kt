/*
 * Bundles six required values into an Apollo GraphQL input object. When Apollo builds the request
 * it calls marshaller(), which writes every value under a key equal to its property name.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InitPaylibTransferCommand(
  val accessToken: String,
  val amount: Double,
  val phoneNumber: String,
  val comment: String,
  val iban: String,
  val creditorName: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("accessToken", accessToken)
    // amount is written as a number, not a string, so a value such as 12.5 is sent as 12.5.
    writer.writeDouble("amount", amount)
    writer.writeString("phoneNumber", phoneNumber)
    writer.writeString("comment", comment)
    writer.writeString("iban", iban)
    writer.writeString("creditorName", creditorName)
  }
}
