package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/*
 * Input command data required to execute the scheduled transfer
 */
data class ExecuteScheduledTransferCommand (
    /*
     * Access token
     */
    val accessToken : String,
    /*
     * Unique Contract identifier
     */
    val contractId : String,
    /*
     * Identifier of the account to debit
     */
    val debtorAccountIban : String,
    /*
     * Value of the creditor account identifier (IBAN)
     */
    val creditorAccountIban : String,
    /*
     * Creditor name
     */
    val creditorName : Input<String> = Input.absent(),
    /*
     * External identifier of the creditor account
     */
    val creditorExternalId : Input<String> = Input.absent(),
    /*
     * Arbitrary text defined by the customer
     */
    val creditorLabel : Input<String> = Input.absent(),
    /*
     * Transfer amount
     */
    val amount : Double,
    /*
     * Transfer comment
     */
    val comment : Input<String> = Input.absent(),
    /*
     * Type of requested programmed transfer
     */
    val transferType : String,
    /*
     * Transfer execution date for deferred transfer
     */
    val transferDate : Input<String> = Input.absent(),
    /*
     * End date of validity of programmed recurrent transfer
     */
    val transferEndDate : Input<String> = Input.absent(),
    /*
     * Occurrence of execution of programmed recurrent transfer
     */
    val transferFrequency : Input<String> = Input.absent(),
    /*
     * Execution day of programmed recurrent transfer
     */
    val transferDay : Input<String> = Input.absent(),
    /*
     * Keypad
     */
    val keypad : String,
    /*
     * LCL BPI metadata
     */
    val lclBpiMetadata : String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Required fields are always written; each key string must match the GraphQL input field
      // name exactly, or the server rejects or ignores it.
      writer.writeString("accessToken", accessToken)
      writer.writeString("contractId", contractId)
      writer.writeString("debtorAccountIban", debtorAccountIban)
      writer.writeString("creditorAccountIban", creditorAccountIban)
      // An absent Input leaves the key out of the request entirely, while a defined Input holding
      // null writes an explicit null, so the server can tell "not given" from "cleared".
      if (creditorName.defined) {
        writer.writeString("creditorName", creditorName.value)
      }
      if (creditorExternalId.defined) {
        writer.writeString("creditorExternalId", creditorExternalId.value)
      }
      if (creditorLabel.defined) {
        writer.writeString("creditorLabel", creditorLabel.value)
      }
      // The amount goes out as a JSON number, not a string, so 12.5 is sent as 12.5.
      writer.writeDouble("amount", amount)
      if (comment.defined) {
        writer.writeString("comment", comment.value)
      }
      writer.writeString("transferType", transferType)
      // Each scheduling field is checked on its own; nothing here ties transferDate,
      // transferEndDate, transferFrequency or transferDay to the chosen transferType.
      if (transferDate.defined) {
        writer.writeString("transferDate", transferDate.value)
      }
      if (transferEndDate.defined) {
        writer.writeString("transferEndDate", transferEndDate.value)
      }
      if (transferFrequency.defined) {
        writer.writeString("transferFrequency", transferFrequency.value)
      }
      if (transferDay.defined) {
        writer.writeString("transferDay", transferDay.value)
      }
      writer.writeString("keypad", keypad)
      writer.writeString("lclBpiMetadata", lclBpiMetadata)
    }
  }
}
