package fr.caldetro.android.customerarea.viewmodels.transfers.options

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.network.models.transfers.MontantWS
import fr.caldetro.android.customerarea.utils.KParcelable

import kotlin.jvm.JvmField

/**
 * Transfer ceiling for the user
 *
 * @param amountFormatted Amount of the ceiling
 * @param amount Amount of the ceiling in cent
 * @param code Ceiling code
 */
data class TransferCeilingViewModel(
        val amountFormatted: String?,   //AMOUNT
        val amount: Int?,               //AMOUNT IN CENT
        val code: String?               //CODE
) : KParcelable {

    /**
     * Create object from a Parcel
     * /!\ Keep the same order as writeToParcel() /!\
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString()
    )

    /**
     * Write values on a Parcel
     * /!\ Keep the same order then the constructor /!\
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amountFormatted)
        // writeValue is used rather than writeInt so a null amount survives the round trip. The
        // constructor reads it back with readValue.
        dest.writeValue(amount)
        dest.writeString(code)
    }

    /**
     * Return ceiling as there is formatted
     * - Remove every spaces
     * - Remove the euro symbol
     *
     * @return ceiling
     */
    fun getCeiling(): String {
        // For example, "1 000 €" with plain spaces gives "1000". A null amountFormatted yields an
        // empty string, never null.
        return amountFormatted
                ?.replace("\\s".toRegex(), "")
                ?.replace("\u20ac", "")
                ?: ""
    }

    companion object {

        /**
         * CREATOR for KParcelable object.
         * Allow to transform 'this' to a Parcel and recreate 'this' from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferCeilingViewModel> {
            // Array slots start as null until the framework fills them.
            override fun newArray(size: Int): Array<TransferCeilingViewModel?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): TransferCeilingViewModel =
                    TransferCeilingViewModel(source)
        }

        /**
         * Convert a ceiling from the WS model to the ui model.
         *
         * @param response ceiling from the WS
         *
         * @return ceiling for the ui
         */
        fun build(response: MontantWS): TransferCeilingViewModel {

            // The formatted text is built from montantEuro, while amount keeps montant as
            // received, so the two fields come from different WS values.
            val formatedAmount = AmountHelper.formatAmountSpaceWithoutDecimals(response.montantEuro, "EUR")

            return TransferCeilingViewModel(formatedAmount, response.montant, response.montantCode)
        }

        /**
         * Convert a list of ceilings from the WS model to the ui model.
         *
         * @param response ceilings from the WS
         *
         * @return ceilings for the ui
         */
        fun build(response: List<MontantWS>?): List<TransferCeilingViewModel>? {
            // Null input gives null and an empty list gives an empty list. Each element is
            // converted in order.
            return response?.map { build(it) }
        }

    }
}
