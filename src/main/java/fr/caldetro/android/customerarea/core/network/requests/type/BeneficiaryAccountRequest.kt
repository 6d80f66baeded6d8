/*
 * Describes the account side of a beneficiary as a GraphQL input object. One required flag is
 * followed by five optional string fields that default to absent. The marshaller writes the flag
 * first, then each optional field only when the caller set it. BeneficiaryRequest nests this
 * object under its "account" key.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BeneficiaryAccountRequest(
  val activeAccountIndicator: Boolean,
  val accountLabel: Input<String> = Input.absent(),
  val accountNumber: Input<String> = Input.absent(),
  val accountType: Input<String> = Input.absent(),
  val accountAgencyCode: Input<String> = Input.absent(),
  val accountHolder: Input<String> = Input.absent()
): InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeBoolean("activeAccountIndicator", activeAccountIndicator)
    // Each optional field is written only when defined; an absent Input leaves the key out of the
    // object entirely. For example, setting only accountNumber yields an object with just
    // activeAccountIndicator and accountNumber.
    if (accountLabel.defined) {
      writer.writeString("accountLabel", accountLabel.value)
    }
    if (accountNumber.defined) {
      writer.writeString("accountNumber", accountNumber.value)
    }
    if (accountType.defined) {
      writer.writeString("accountType", accountType.value)
    }
    if (accountAgencyCode.defined) {
      writer.writeString("accountAgencyCode", accountAgencyCode.value)
    }
    if (accountHolder.defined) {
      writer.writeString("accountHolder", accountHolder.value)
    }
  }
}
