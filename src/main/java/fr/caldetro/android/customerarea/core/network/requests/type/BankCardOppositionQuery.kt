/*
 * Holds sixteen string values for a card opposition request and turns them into an Apollo GraphQL
 * input object. Nothing is checked or changed here: the marshaller copies each property as it is
 * into a string field whose key is the property name.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Data necessary to perform a bank card opposition
 */
data class BankCardOppositionQuery(val keypad:String, val accessToken:String, val contractId:String, val cardContractId:String, val agencyCode:String, val stealingDate:String, val stealingTime:String, val chosenPhoneNumberId:String, val preferredPincardDeliveryMethod:String, val newCardDeliveryLocation:String, val newCardRequested:String, val oppositionMotiv:String, val codeStolen:String, val accountAgency:String, val accountNumber:String, val maskedPan:String):InputType{
    /**
     * Writes the fields in declaration order. A new constructor property is not sent unless a
     * matching writeString line is added here, and every key must match the schema's spelling
     * exactly, e.g. oppositionMotiv.
     */
    override fun marshaller()= InputFieldMarshaller{ writer ->
        writer.writeString("keypad",keypad)
        writer.writeString("accessToken",accessToken)
        writer.writeString("contractId",contractId)
        writer.writeString("cardContractId",cardContractId)
        writer.writeString("agencyCode",agencyCode)
        // Date and time go as separate, unparsed strings, so the caller decides their format.
        writer.writeString("stealingDate",stealingDate)
        writer.writeString("stealingTime",stealingTime)
        writer.writeString("chosenPhoneNumberId",chosenPhoneNumberId)
        writer.writeString("preferredPincardDeliveryMethod",preferredPincardDeliveryMethod)
        writer.writeString("newCardDeliveryLocation",newCardDeliveryLocation)
        writer.writeString("newCardRequested",newCardRequested)
        writer.writeString("oppositionMotiv",oppositionMotiv)
        writer.writeString("codeStolen",codeStolen)
        writer.writeString("accountAgency",accountAgency)
        writer.writeString("accountNumber",accountNumber)
        writer.writeString("maskedPan",maskedPan)
    }

}
