package fr.caldetro.android.customerarea.core.forgottencode.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * Input for a password recovery through a scanned QR code.
 */
data class RecoverPwdQRcodeCommand(

    val demandeSMS: String,

    /** QR Code scanned data */
    val dataScanQrcd: String,

    val talratia_mobile: String,
) : InputType {

    /**
     * All three values are written as strings under their literal property names, including the
     * underscored talratia_mobile key.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("demandeSMS", demandeSMS)

        writer.writeString("dataScanQrcd", dataScanQrcd)

        writer.writeString("talratia_mobile", talratia_mobile)
    }
}
