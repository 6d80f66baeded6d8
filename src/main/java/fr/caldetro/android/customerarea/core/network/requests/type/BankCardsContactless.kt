/*
 * Carries an access token and a card contract id as an Apollo input object, marshalled as two
 * string fields keyed by their property names.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BankCardsContactless(val accessToken:String, val cardContractId:String):InputType{
    override fun marshaller()= InputFieldMarshaller{ writer ->
        writer.writeString("accessToken",accessToken)
        writer.writeString("cardContractId",cardContractId)
    }

}
