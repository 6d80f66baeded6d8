package fr.caldetro.android.customerarea.core.forgottencode.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * Input for cancelling a password recovery QR code request.
 */
data class CancelPwdRecovQRcodeQueryCommand(

    val idDemande: Double,

    /** Timestamp for a demand */
    val idTimestampDemande: String,
) : InputType {

    /**
     * Keys must match the GraphQL input field names exactly; idDemande is written as a double, not
     * an integer.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeDouble("idDemande", idDemande)

        writer.writeString("idTimestampDemande", idTimestampDemande)
    }
}
