/*
 * Input object made of an access token, a creditor IBAN and an optional debtor IBAN, which
 * defaults to Input.absent(). The two required strings are always written, and the debtor IBAN
 * only when its Input is defined.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input of the IBAN checking query. The debtor IBAN may be left out (phone transfers).
 */
data class GetIbanCheckingQuery(
    val accessToken: String,
    val creditorAccountIban: String,
    val debtorAccountIban: Input<String> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        writer.writeString("creditorAccountIban", creditorAccountIban)
        // An absent debtor IBAN leaves the key out of the request. A defined Input holding null is
        // still written, as a null value.
        if (debtorAccountIban.defined) {
            writer.writeString("debtorAccountIban", debtorAccountIban.value)
        }
    }
}
