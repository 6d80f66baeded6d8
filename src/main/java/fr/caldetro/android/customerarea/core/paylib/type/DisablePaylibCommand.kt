/*
 * Input object holding only an access token, for the call that disables paylib; its marshaller
 * writes that single required field.
 */
package fr.caldetro.android.customerarea.core.paylib.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class DisablePaylibCommand(
    val accessToken: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer -> writer.writeString("accessToken",this@DisablePaylibCommand.accessToken) }
}
