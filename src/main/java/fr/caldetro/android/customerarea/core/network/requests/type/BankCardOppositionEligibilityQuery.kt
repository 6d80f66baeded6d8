/*
 * Packs an access token and a card contract id into an Apollo input object, and the marshaller
 * writes each one as a string field named after its property.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BankCardOppositionEligibilityQuery(val accessToken:String, val cardContractId:String):InputType{
    override fun marshaller()= InputFieldMarshaller{ writer ->
        writer.writeString("accessToken",accessToken)
        writer.writeString("cardContractId",cardContractId)
    }

}
