package fr.caldetro.android.customerarea.core.forgottencode.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * Input for querying the status of a password recovery QR code request.
 */
data class PwdRecovQRcodeStatusQuery (

  val idDemande: Double,

  /** Timestamp for a demand */
  val idTimestampDemande: String,
) : InputType {

  /**
   * Same two keys and types as the cancel command, so both requests identify a demand the same
   * way.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeDouble("idDemande", idDemande)

    writer.writeString("idTimestampDemande", idTimestampDemande)
  }
}
