/*
 * Bundles loan contracts with optional revolving-loan data, a professional loan detail, a selected
 * contract and a preconisation flag. The secondary constructors set subsets of these, and two
 * checks report which data is present.
 */
package fr.caldetro.android.customerarea.models.synthesis.credit

import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery

/**
 * Only contracts is in the primary constructor, so the data-class equals, hashCode, toString and
 * copy ignore the four var properties below.
 */
data class LclLoansWrapper(
    val contracts: List<LoansQuery.Contract>
) {
    constructor(contracts: List<LoansQuery.Contract>, revolvingLoans: RevolvingLoansQuery.Data? = null) : this(contracts) {
        this.revolvingLoans = revolvingLoans
    }
    constructor(contracts: List<LoansQuery.Contract>, revolvingLoans: RevolvingLoansQuery.Data? = null, isCallPreconisation: Boolean) : this(contracts) {
        this.revolvingLoans = revolvingLoans
        this.isCallPreconisation = isCallPreconisation
    }
    constructor(contracts: List<LoansQuery.Contract>, loanDetailPro: LoanDetailsQuery.GetLoanDetails? = null, isCallPreconisation: Boolean, contract: LoansQuery.Contract?) : this(contracts) {
        this.loanDetailPro = loanDetailPro
        this.isCallPreconisation = isCallPreconisation
        this.contract = contract
    }
    constructor(contracts: List<LoansQuery.Contract>, isCallPreconisation: Boolean) : this(contracts) {
        this.isCallPreconisation = isCallPreconisation
    }

    /**
     * Initializers run with the primary constructor, before any secondary body, so true remains
     * only when the Boolean isn't passed.
     */
    var isCallPreconisation: Boolean = true
    var loanDetailPro: LoanDetailsQuery.GetLoanDetails? = null
    var contract: LoansQuery.Contract? = null
    var revolvingLoans: RevolvingLoansQuery.Data? = null

    /**
     * False when revolvingLoans or any nested level is null, or the list is empty.
     */
    fun hasRenewableCredit(): Boolean {
        return revolvingLoans?.getRevolvingLoans?.revolvingLoans?.isNotEmpty() ?: false
    }

    fun hasProLoan(): Boolean {
        return loanDetailPro != null
    }
}
