/*
 * Pairs each pending operation kind with its string code in type.
 */
package fr.caldetro.android.customerarea.dsp2.validation

enum class PendingOperationType(val type: String) {
    PAYMENT("VIREMENT"),
    ORDER_BANK_CHECK("CMD_CHQ"),
    ADD_IBAN("AJOUT_IBAN"),
    AUTH_90_DAYS("AUTH_90J")
}
