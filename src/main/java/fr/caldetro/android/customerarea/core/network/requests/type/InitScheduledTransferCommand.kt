/*
 * Builds an Apollo GraphQL input object that mixes six required values with eight optional ones
 * wrapped in Input. marshaller() always writes the required values. It writes an optional value
 * only when its Input is defined. A field left at its default Input.absent() is therefore left out
 * of the request rather than sent empty. Keys are written in constructor order.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InitScheduledTransferCommand(
  val accessToken: String,
  val contractId: String,
  val debtorAccountIban: String,
  val creditorAccountIban: String,
  val creditorName: Input<String> = Input.absent(),
  val creditorExternalId: Input<String> = Input.absent(),
  val creditorLabel: Input<String> = Input.absent(),
  val amount: Double,
  val comment: Input<String> = Input.absent(),
  val transferDate: Input<String> = Input.absent(),
  val transferType: String,
  val transferEndDate: Input<String> = Input.absent(),
  val transferFrequency: Input<String> = Input.absent(),
  val transferDay: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("contractId", contractId)
    writer.writeString("debtorAccountIban", debtorAccountIban)
    writer.writeString("creditorAccountIban", creditorAccountIban)
    // This same defined check guards every optional field below. A defined Input passes its value,
    // even a null one, to writeString, so the key is written.
    if (creditorName.defined) {
      writer.writeString("creditorName", creditorName.value)
    }
    if (creditorExternalId.defined) {
      writer.writeString("creditorExternalId", creditorExternalId.value)
    }
    if (creditorLabel.defined) {
      writer.writeString("creditorLabel", creditorLabel.value)
    }
    writer.writeDouble("amount", amount)
    if (comment.defined) {
      writer.writeString("comment", comment.value)
    }
    if (transferDate.defined) {
      writer.writeString("transferDate", transferDate.value)
    }
    // The constructor does not check that transferType matches the optional date, frequency and
    // day fields; each is written on its own.
    writer.writeString("transferType", transferType)
    if (transferEndDate.defined) {
      writer.writeString("transferEndDate", transferEndDate.value)
    }
    if (transferFrequency.defined) {
      writer.writeString("transferFrequency", transferFrequency.value)
    }
    if (transferDay.defined) {
      writer.writeString("transferDay", transferDay.value)
    }
  }
}
