/*
 * Builds the GraphQL input that starts a paylib transfer, holding the amount, a phone number, a
 * comment, the IBAN and the creditor name. Each field is required and written unconditionally, in
 * declaration order.
 */
package fr.caldetro.android.customerarea.core.paylib.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class InitPaylibTransferCommand(
    val accessToken: String,
    val amount: Double,
    val phoneNumber: String,
    val comment: String,
    val iban: String,
    val creditorName: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken",this@InitPaylibTransferCommand.accessToken)
        // The amount goes through writeDouble, the only field here not written as a string.
        writer.writeDouble("amount",this@InitPaylibTransferCommand.amount)
        writer.writeString("phoneNumber",this@InitPaylibTransferCommand.phoneNumber)
        writer.writeString("comment",this@InitPaylibTransferCommand.comment)
        writer.writeString("iban",this@InitPaylibTransferCommand.iban)
        writer.writeString("creditorName",this@InitPaylibTransferCommand.creditorName)
    }
}
