/*
 * Joins a client-connections response and a loans response into one aggregated-credits wrapper.
 * The wrapper is always marked as a successful load and reuses the enrolment response given at
 * construction.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.models.synthesis.SynthesisLoadResult
import fr.caldetro.android.customerarea.models.synthesis.credit.AggregatedCreditsWrapper

class AggregatedCreditsCombiner(private val enrolmentResponse: AccountEnrollmentStatusQuery.Data?) : (ClientConnectionsQuery.Data, LoansQuery.Data) -> AggregatedCreditsWrapper {

    override fun invoke(connections: ClientConnectionsQuery.Data, loans: LoansQuery.Data): AggregatedCreditsWrapper {
        return AggregatedCreditsWrapper(
            SynthesisLoadResult.SUCCESS,
            enrolmentResponse!!,
            connections.getConnections,
            loans.getLoans?.contracts
        )
    }
}
