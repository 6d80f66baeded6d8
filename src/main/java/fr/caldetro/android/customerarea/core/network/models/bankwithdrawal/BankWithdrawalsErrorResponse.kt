/*
 * Declares an empty subtype of BankWithdrawalsResponse that adds no members or state.
 */
package fr.caldetro.android.customerarea.core.network.models.bankwithdrawal

class BankWithdrawalsErrorResponse : BankWithdrawalsResponse()
