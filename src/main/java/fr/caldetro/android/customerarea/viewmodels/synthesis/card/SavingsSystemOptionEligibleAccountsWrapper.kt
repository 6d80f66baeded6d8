/*
 * Holds the outcome of the eligible-accounts query, built only through two factory methods, so
 * data is never null and a non-null throwable marks a failure.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.card

import fr.caldetro.android.customerarea.core.network.requests.card.GetSavingsSystemOptionEligibleAccountsQuery

internal class SavingsSystemOptionEligibleAccountsWrapper private constructor(
    val data: GetSavingsSystemOptionEligibleAccountsQuery.Data,
    val throwable: Throwable? = null
) {
    companion object {
        @JvmStatic
        fun withData(data : GetSavingsSystemOptionEligibleAccountsQuery.Data) : SavingsSystemOptionEligibleAccountsWrapper {
            return SavingsSystemOptionEligibleAccountsWrapper(data)
        }

        @JvmStatic
        fun withError(throwable : Throwable) : SavingsSystemOptionEligibleAccountsWrapper {
            // The error case still wraps Data(null), so readers can reach data without a null
            // check before testing throwable.
            return SavingsSystemOptionEligibleAccountsWrapper(GetSavingsSystemOptionEligibleAccountsQuery.Data(null), throwable)
        }
    }
}
