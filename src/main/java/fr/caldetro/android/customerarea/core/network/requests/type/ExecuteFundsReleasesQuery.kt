package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ExecuteFundsReleasesQuery(
    /**
         * accessToken
     */
    val accessToken: String,
    /**
         * Le numéro unique de l'encours
     */
    val loanId: String,
    /**
         * Montant pour lequel l'échéance sera crée
     */
    val releaseAmount: Double,
    /**
         * iban pour débiter les fonds débloqués
     */
    val iban: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("loanId", loanId)
    // Sent as a floating-point number with no rounding or currency scaling here. For example,
    // 1500.5 is written as 1500.5.
    writer.writeDouble("releaseAmount", releaseAmount)
    writer.writeString("iban", iban)
  }
}
