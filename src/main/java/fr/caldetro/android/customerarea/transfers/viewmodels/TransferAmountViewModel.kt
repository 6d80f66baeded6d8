package fr.caldetro.android.customerarea.transfers.viewmodels

import fr.caldetro.android.customerarea.core.common.helper.AmountHelper

/**
 * Amount typed on the transfer amount screen and the issuer ceiling. The formatted texts are null
 * while their value is not positive.
 */
class TransferAmountViewModel {
    var amount: Double = 0.0
    var issuerMaxAmount: Double = 0.0

    val formattedAmount: String?
        get() = amount.takeIf { it > 0 }?.let { AmountHelper.formatAmountSpaceAndDecimals(it) }

    val formattedIssuerMaxAmount: String?
        get() = issuerMaxAmount.takeIf { it > 0 }?.let { AmountHelper.formatAmountSpaceAndDecimals(it, "EUR", true) }
}
