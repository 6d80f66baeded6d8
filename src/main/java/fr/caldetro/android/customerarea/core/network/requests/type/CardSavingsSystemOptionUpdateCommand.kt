/*
 * Input object for a GraphQL update command. Its marshaller writes six string fields and includes
 * contractId only when one is supplied. It writes beneficiaries as a list of nested objects, each
 * written by its own marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CardSavingsSystemOptionUpdateCommand(
  val accessToken: String,
  val cardContractId: String,
  val keypad: String,
  val contractId: Input<String> = Input.absent(),
  val action: String,
  val savingsAmount: String,
  val beneficiaries: List<BeneficiaryRequest>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("cardContractId", cardContractId)
    writer.writeString("keypad", keypad)
    // The default Input.absent() leaves contractId undefined, so the key is left out of the
    // request entirely rather than written with a null value.
    if (contractId.defined) {
      writer.writeString("contractId", contractId.value)
    }
    writer.writeString("action", action)
    writer.writeString("savingsAmount", savingsAmount)
    writer.writeList("beneficiaries") { listItemWriter ->
      beneficiaries.forEach { 
        listItemWriter.writeObject(it?.marshaller())
      }
    }
  }
}
