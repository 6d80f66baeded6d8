/*
 * Holds optional aggregated account and life-insurance lists together; @JvmOverloads lets Java
 * callers omit trailing arguments, which then stay null.
 */
package fr.caldetro.android.customerarea.models.synthesis.saving

import fr.caldetro.android.customerarea.core.network.models.accounts.AggregAccount
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregCredit

class SavingsWraper @JvmOverloads constructor(
    val accounts: List<AggregAccount>? = null,
    val lifeInsurances: List<AggregCredit>? = null,
)
