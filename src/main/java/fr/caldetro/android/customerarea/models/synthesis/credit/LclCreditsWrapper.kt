package fr.caldetro.android.customerarea.models.synthesis.credit

import fr.caldetro.android.customerarea.core.network.models.credit.Credit
import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetail
import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetailRenewableResponse

/**
 * Wrapper, used to display credit in synthesis (LCL Credits)
 * It hold a list of credits (from aggreg call), and an optional renewableCreditResponse (direct call from PFM), which can be available or not
 */
data class LclCreditsWrapper(
    val credits: List<Credit>
) {

    /**
     * These vars sit outside the primary constructor, so the data class equals, hashCode, toString
     * and copy ignore them, and a copy comes back with both set to null.
     */
    var renewableCreditResponse: CreditDetailRenewableResponse? = null
    /**
     * False when no response was set; a response counts only if isResponseAvailable is exactly
     * true.
     */
    fun hasRenewableCredit(): Boolean =
        renewableCreditResponse?.isResponseAvailable == true

    var creditDetailPro: CreditDetail? = null
    fun hasProCredit(): Boolean =
        creditDetailPro != null

    /**
     * The two secondary constructors differ only in the type of the second argument. Each sets one
     * optional field and leaves the other null.
     */
    constructor(credits: List<Credit>, renewableCreditResponse: CreditDetailRenewableResponse? = null) : this(
        credits
    ) { this.renewableCreditResponse = renewableCreditResponse }

    constructor(credits: List<Credit>, creditDetailPro: CreditDetail? = null) : this(
        credits
    ) { this.creditDetailPro = creditDetailPro }

}
