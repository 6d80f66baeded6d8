/*
 * Builds CreditViewModel instances for three kinds of credit: a loan contract, an external credit
 * reached through a client connection, or a revolving loan. Each factory creates an empty instance
 * and sets creditType. It then passes the source data to a matching fill overload, and sets
 * trigram last.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.credit

import android.content.Context

import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery
import fr.caldetro.android.customerarea.core.network.requests.credit.CreditWsHelper
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class CreditViewModel : LightAccountViewModel() {
    // --- PARAMETERS ---
    var creditType: Int = 0
    var contract: LoansQuery.Contract? = null
    var connection: ClientConnectionsQuery.GetConnection? = null

    companion object {
        fun build(
            context: Context,
            contract: LoansQuery.Contract
        ): CreditViewModel {
            val viewModel = CreditViewModel()

            // The type comes from the contract's product family code and cne, while the other
            // factories use fixed values 6 and 2.
            viewModel.creditType = CreditWsHelper.getCreditType(contract.familyProductCode, contract.cne)
            viewModel.contract = contract

            fill(context, contract, viewModel)
            // This runs after fill, so it replaces any trigram that fill may have set.
            viewModel.trigram = ""

            return viewModel
        }

        /**
         * JvmOverloads gives Java callers a variant that omits cmsBank, which then defaults to
         * null.
         */
        @JvmStatic
        @JvmOverloads
        fun build(
            context: Context,
            credit: LoansQuery.Contract?,
            cmsBank: CMSBank? = null,
            connection: ClientConnectionsQuery.GetConnection
        ): CreditViewModel {
            val viewModel = CreditViewModel()

            // External credit type
            viewModel.creditType = 6
            // Only this factory stores a connection, and it leaves contract null even when credit
            // is given.
            viewModel.connection = connection

            fill(context, credit, false, cmsBank, viewModel)
            viewModel.trigram = ""

            return viewModel
        }

        fun build(
            context: Context,
            revolvingLoan: RevolvingLoansQuery.RevolvingLoan
        ): CreditViewModel {
            val viewModel = CreditViewModel()

            // Revolving credit type
            viewModel.creditType = 2

            fill(context, revolvingLoan, viewModel)
            viewModel.trigram = ""

            return viewModel
        }
    }
}
