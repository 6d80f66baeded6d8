/*
 * Tells whether an IBAN starts with FR or MC, ignoring case.
 */
package fr.caldetro.android.customerarea.transfers.domain

class IsFrMcUseCase {
    operator fun invoke(iban: String): Boolean {
        return iban.startsWith("FR", true) || iban.startsWith("MC", true)
    }
}
