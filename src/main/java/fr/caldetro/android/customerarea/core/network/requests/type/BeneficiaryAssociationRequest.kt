/*
 * Describes the association side of a beneficiary as a GraphQL input object, with a required
 * active flag and an optional code and label. BeneficiaryRequest nests it under its "association"
 * key.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BeneficiaryAssociationRequest(
  val activeAssociationIndicator: Boolean,
  val associationCode: Input<String> = Input.absent(),
  val associationLabel: Input<String> = Input.absent()
): InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeBoolean("activeAssociationIndicator", activeAssociationIndicator)
    // The code and label are written only when defined, so a default-built request sends just the
    // flag.
    if (associationCode.defined) {
      writer.writeString("associationCode", associationCode.value)
    }
    if (associationLabel.defined) {
      writer.writeString("associationLabel", associationLabel.value)
    }
  }
}
