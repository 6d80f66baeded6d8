package fr.caldetro.android.customerarea.models.synthesis.credit

import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.models.synthesis.SynthesisLoadResult

/**
 * The credits held in other banks (aggregation) for the credits synthesis: the connections to the
 * banks and their credits, none when not enrolled or when the load failed.
 */
data class AggregatedCreditsWrapper(
    val loadResult: SynthesisLoadResult,
    val enrolmentResponse: AccountEnrollmentStatusQuery.Data,
    val connections: List<ClientConnectionsQuery.GetConnection?>? = null,
    val credits: List<LoansQuery.Contract?>? = null
)
