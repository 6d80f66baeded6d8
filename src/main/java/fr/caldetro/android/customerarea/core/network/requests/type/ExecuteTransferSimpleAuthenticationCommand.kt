/*
 * Holds the input for a GraphQL transfer request with simple authentication and writes it as
 * Apollo input fields. Each call to marshaller writes every required field and writes each
 * optional Input field only when it was defined, so absent ones are left out of the request.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ExecuteTransferSimpleAuthenticationCommand(
    val accessToken: String,
    val contractId: String,
    val debtorAccountIban: String,
    val creditorAccountIban: String,
    val creditorName: Input<String> = Input.absent(),
    val creditorExternalId: Input<String> = Input.absent(),
    val creditorLabel: Input<String> = Input.absent(),
    val amount: Double,
    val comment: Input<String> = Input.absent(),
    val transferType: String,
    val transferDate: Input<String> = Input.absent(),
    val keypad: String,
    val lclBpiMetadata: String
) : InputType {
    /**
     * Fields are written in declaration order, with required and optional values interleaved as
     * the constructor lists them.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        it.writeString("accessToken", accessToken)
        it.writeString("contractId", contractId)
        it.writeString("debtorAccountIban", debtorAccountIban)
        it.writeString("creditorAccountIban", creditorAccountIban)
        // An Input left at its default Input.absent() is skipped; one marked defined is written
        // with whatever value it holds.
        if (creditorName.defined) {
            it.writeString("creditorName", creditorName.value)
        }
        if (creditorExternalId.defined) {
            it.writeString("creditorExternalId", creditorExternalId.value)
        }
        if (creditorLabel.defined) {
            it.writeString("creditorLabel", creditorLabel.value)
        }
        // The amount is written as a double, so the request carries a number rather than a string.
        it.writeDouble("amount", amount)
        if (comment.defined) {
            it.writeString("comment", comment.value)
        }
        it.writeString("transferType", transferType)
        if (transferDate.defined) {
            it.writeString("transferDate", transferDate.value)
        }
        it.writeString("keypad", keypad)
        it.writeString("lclBpiMetadata", lclBpiMetadata)
    }
}
