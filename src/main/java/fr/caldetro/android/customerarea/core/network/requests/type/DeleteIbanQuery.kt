/*
 * Carries the three strings an IBAN deletion request needs and writes them as GraphQL input fields
 * through Apollo's input marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DeleteIbanQuery(
    /**
         * accessToken
     */
    val accessToken: String,
    /**
         * Identifiant de contrat du compte du créditeur
     */
    val contractId: String,
    /**
         * IBAN du compte du créditeur
     */
    val creditorAccountIban: String
) : InputType {
  /**
   * Writes each property under its own name as a string, in declaration order; no field is
   * skipped, since all three are non-null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("contractId", contractId)
    writer.writeString("creditorAccountIban", creditorAccountIban)
  }
}
