/*
 * Carries the three values of a password-recovery status query and writes each one unconditionally
 * as a GraphQL input field named after its property.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PwdRecovStatusQueryCommand(
  val idDemande: Double,
  val idTimestampDemande: String,
  val recovMode: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeDouble("idDemande", idDemande)
    writer.writeString("idTimestampDemande", idTimestampDemande)
    writer.writeInt("recovMode", recovMode)
  }
}
