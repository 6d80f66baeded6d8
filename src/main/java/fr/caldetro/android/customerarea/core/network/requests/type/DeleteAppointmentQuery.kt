package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DeleteAppointmentQuery(
    /**
         * accessToken
     */
    val accessToken: String,
    /**
         * Identifiant technique de session à la plateforme
     */
    val wsagdContext: String,
    /**
         * Identifiant unique de contrat à supprimer
     */
    val contractId: String,
    /**
         * Index de l'occurence d'un contractId pour supprimer un seul paiement
     */
    val appointmentIndex: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("wsagdContext", wsagdContext)
    writer.writeString("contractId", contractId)
    // Selects one occurrence among entries that share contractId, so a single payment is deleted
    // rather than every payment under that contract.
    writer.writeInt("appointmentIndex", appointmentIndex)
  }
}
