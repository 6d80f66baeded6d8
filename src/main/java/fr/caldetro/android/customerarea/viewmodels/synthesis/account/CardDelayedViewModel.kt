/*
 * Holds the display data for one deferred-debit card and lets it travel between Android components
 * as a Parcelable. build copies a GetDDCard into six strings: it trims the owner and product
 * label, formats the amount through formatAmount, and converts the debit date between the two
 * patterns in the companion. The list overload applies build to each card in order. The parcel
 * constructor and writeToParcel must handle the same six strings in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.network.requests.card.DeferredDebitCardQuery.GetDDCard

/**
 * Id card delayed view model
 */
class CardDelayedViewModel() : Parcelable {
    /**
     * Identifier
     */
    var id: String? = null
    /**
     * Contract number
     */
    var contractNumber: String? = null
    /**
     * Owner
     */
    var owner: String? = null
    /**
     * Type
     */
    var type: String? = null
    /**
     * Formatted amount
     */
    var displayedAmount: String? = null
    /**
     * Prlvment date : ex 2023-03-06 > 06/03/2023
     */
    var datePrelevment: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing either order alone
     * would put values into the wrong fields.
     */
    constructor(source: Parcel) : this() {
        this.id = source.readString()
        this.contractNumber = source.readString()
        this.owner = source.readString()
        this.type = source.readString()
        this.displayedAmount = source.readString()
        this.datePrelevment = source.readString()
    }

    companion object {
        // Format of the date received from the server
        const val DEFFERED_DATE_FORMAT = "yyyy-MM-dd"
        // Format of the date required by the design
        const val DEFFERED_DATE_FORMAT_EXCPECTED = "dd/MM/yyyy"

        /**
         * Create id card delayed view model
         */
        fun build(card: GetDDCard) : CardDelayedViewModel {
            return CardDelayedViewModel().apply {
                id = card.id
                contractNumber = card.internalId
                // A null holder or name leaves owner null; otherwise surrounding whitespace is
                // removed.
                owner = card.holder?.name?.trim()
                type = card.product?.label?.trim()
                // A null amount value leaves displayedAmount null, because formatAmount skips the
                // helper in that case.
                displayedAmount = formatAmount(card.amount.value, card.amount.currency)
                // With no debit date, datePrelevment stays null instead of receiving a converted
                // value.
                card.amount.prelevementDate?.let {
                    datePrelevment = DateHelper.getDateStringFromToPattern(
                        it,
                        DEFFERED_DATE_FORMAT,
                        DEFFERED_DATE_FORMAT_EXCPECTED
                    )
                }
            }
        }

        /**
         * Create id card delayed view model list
         */
        @JvmStatic
        fun build(cards: List<GetDDCard>?): List<CardDelayedViewModel> =
            mutableListOf<CardDelayedViewModel>().apply {
                // map is used only for its side effect of adding each built item; a null input
                // list yields an empty list, and output order follows input order.
                cards?.map { card ->
                    this.add(
                        build(
                            card
                        )
                    )
                }
            }

        /**
         * Format amount
         */
        fun formatAmount(amount: String?, currency: String?): String? {
            // Returns null without calling the helper when amount is null; currency is passed
            // through even when it is null.
            return amount?.let { AmountHelper.formatAmountSpaceAndDecimals(it, currency, true) }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CardDelayedViewModel> = object: Parcelable.Creator<CardDelayedViewModel> {
            override fun createFromParcel(source: Parcel) = CardDelayedViewModel(source)
            // Returns an array of the requested size filled with nulls, as the Creator contract
            // expects.
            override fun newArray(size: Int): Array<CardDelayedViewModel?> = arrayOfNulls(size)
        }
    }

    /**
     * From interface of Parcelable
     */
    override fun describeContents() = 0

    /**
     * Write to parcel
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The this@ qualifiers make clear that each value comes from the view model and not from
        // the Parcel receiver of with.
        with(dest) {
            writeString(this@CardDelayedViewModel.id)
            writeString(this@CardDelayedViewModel.contractNumber)
            writeString(this@CardDelayedViewModel.owner)
            writeString(this@CardDelayedViewModel.type)
            writeString(this@CardDelayedViewModel.displayedAmount)
            writeString(this@CardDelayedViewModel.datePrelevment)
        }
    }

}
