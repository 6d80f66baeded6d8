/*
 * Presents the detail of one card through a single set of getters, whether it came from the
 * active-card or the inactive-card detail query. Each secondary constructor stores one query's
 * payload, leaves the other null and sets status. Every getter then switches on status to read
 * from the matching source. Objects built through the primary constructor keep status OTHER, so
 * all getters return their fallback even when data was passed in. The fallbacks are null, an empty
 * string, 0, 0.0 or false, and they also apply when the chosen source or its field is missing.
 */
package fr.caldetro.android.customerarea.core.network.models.card

import fr.caldetro.android.customerarea.core.network.requests.card.GetCardDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.card.GetCardInactiveDetailsQuery

/**
 * Either source may be null; the getters only ever read the one that matches status.
 */
class BankCardDetailModel(
    val bankcard: GetCardDetailsQuery.GetCardDetails?,
    val bankcardInactive: GetCardInactiveDetailsQuery.GetInactiveCardDetails?,
) {
    /**
     * Mutable: reassigning it after construction redirects every getter to the other source, which
     * may be null and then yields fallbacks.
     */
    var status: BankCardModel.BankCardStatus = BankCardModel.BankCardStatus.OTHER

    /**
     * Status becomes ACTIVE even when getCardDetails is null, in which case every getter returns
     * its fallback.
     */
    constructor(bankcard: GetCardDetailsQuery.Data) : this(bankcard.getCardDetails, null) {
        status = BankCardModel.BankCardStatus.ACTIVE
    }

    /**
     * As in the active case, INACTIVE is set whether or not getInactiveCardDetails is present.
     */
    constructor(bankcard: GetCardInactiveDetailsQuery.Data) : this(null, bankcard.getInactiveCardDetails) {
        status = BankCardModel.BankCardStatus.INACTIVE
    }

    /**
     * Each getter uses the same three-way switch; a new field must be added to both branches,
     * since each branch reads its own query type.
     */
    fun getCardWording(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.cardWording
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.cardWording
            else ->  null
        }

    fun getCardRenewalPeriod(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.cardRenewalPeriod
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.cardRenewalPeriod
            else -> null
        }

    /**
     * A missing source or a null flag reads as false, so a card with unknown data is reported as
     * not virtual.
     */
    fun isVirtualCard(): Boolean =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.isVirtualCard ?: false
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.isVirtualCard ?: false
            else -> false
        }

    fun getDeliveryType(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.deliveryType
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.deliveryType
            else -> null
        }

    fun getPaymentLimitUsageRate(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.paymentLimitUsageRate
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.paymentLimitUsageRate
            else -> null
        }

    /**
     * Unlike the string getters above, this never returns null: orEmpty turns a missing value into
     * an empty string.
     */
    fun getCardDebitType(): String =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.cardDebitType.orEmpty()
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.cardDebitType.orEmpty()
            else -> ""
        }

    /**
     * Defaults to 0.0, so a missing limit cannot be told apart from a zero one; for example, with
     * status OTHER this always returns 0.0.
     */
    fun getPaymentLimit(): Double =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.paymentLimit ?: 0.0
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.paymentLimit ?: 0.0
            else -> 0.0
        }

    fun getPaymentLimitDerogation(): Double =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.paymentLimitDerogation ?: 0.0
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.paymentLimitDerogation  ?: 0.0
            else -> 0.0
        }

    fun getCamcaaId(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.camcaaId
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.camcaaId
            else -> null
        }

    /**
     * Falls back to 0.0 in the same way as the payment limits.
     */
    fun getCumulativeTransactionAmount(): Double =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.cumulativeTransactionAmount  ?: 0.0
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.cumulativeTransactionAmount  ?: 0.0
            else -> 0.0
        }

    fun getPaymentLimitDerogationEndDate(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.paymentLimitDerogationEndDate
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.paymentLimitDerogationEndDate
            else -> null
        }

    /**
     * The integer withdrawal limits fall back to 0, just as the Double amounts fall back to 0.0.
     */
    fun getWithdrawalLimitAmountColleague(): Int =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.withdrawalLimitAmountColleague ?: 0
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.withdrawalLimitAmountColleague ?: 0
            else -> 0
        }

    fun getWithdrawalLimitAmountCl(): Int =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.withdrawalLimitAmountCl ?: 0
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.withdrawalLimitAmountCl ?: 0
            else -> 0
        }

    fun getWithdrawalLimitAmountForeign(): Int =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.withdrawalLimitAmountForeign ?: 0
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.withdrawalLimitAmountForeign ?: 0
            else -> 0
        }

    fun getMaskedPan(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.maskedPan
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.maskedPan
            else -> null
        }

    fun getCardExpirationDate(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.cardExpirationDate
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.cardExpirationDate
            else -> null
        }

    fun getSippProductCode(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.sippProductCode
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.sippProductCode
            else -> null
        }

    fun getAgencyCode(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.agencyCode
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.agencyCode
            else -> null
        }

    fun getAccountNumber(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.accountNumber
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.accountNumber
            else -> null
        }

    /**
     * Reads the idCardOperations field from the selected source.
     */
    fun getIdOperations(): String? =
        when (status) {
            BankCardModel.BankCardStatus.ACTIVE -> bankcard?.idCardOperations
            BankCardModel.BankCardStatus.INACTIVE -> bankcardInactive?.idCardOperations
            else -> null
        }
}
