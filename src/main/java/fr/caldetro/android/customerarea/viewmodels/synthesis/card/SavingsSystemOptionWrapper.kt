/*
 * Holds the outcome of the savings-system option query; the private constructor forces use of the
 * factories, so data is always present and a non-null throwable marks failure.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.card

import fr.caldetro.android.customerarea.core.network.requests.card.GetSavingsSystemOptionQuery

internal class SavingsSystemOptionWrapper private constructor(
    val data: GetSavingsSystemOptionQuery.Data,
    val throwable: Throwable? = null
) {
    companion object {
        @JvmStatic
        fun withData(data : GetSavingsSystemOptionQuery.Data) : SavingsSystemOptionWrapper {
            return SavingsSystemOptionWrapper(data)
        }

        @JvmStatic
        fun withError(throwable : Throwable) : SavingsSystemOptionWrapper {
            // Failure supplies Data(null) rather than leaving data absent.
            return SavingsSystemOptionWrapper(GetSavingsSystemOptionQuery.Data(null), throwable)
        }
    }
}
