/*
 * Combines the account and association inputs into one beneficiary input object. Each part's own
 * marshaller writes it as a nested object, so that part's optional fields are skipped in the same
 * way.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BeneficiaryRequest(
  val account: BeneficiaryAccountRequest,
  val association: BeneficiaryAssociationRequest
): InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeObject("account", this.account.marshaller())
    writer.writeObject("association", this.association.marshaller())
  }
}
