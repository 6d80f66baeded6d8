/*
 * Builds a parcelable state object by comparing the client's current euro ceiling and country list
 * with the recommended ones from a response. The static build formats both amounts, sets at most
 * one of three screen flags from that comparison, maps the request flag to a TransferType and
 * converts the country lists. The Parcel constructor and writeToParcel must handle fields in the
 * same order, since CREATOR rebuilds instances from those bytes.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers.options

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysWS
import fr.caldetro.android.customerarea.core.network.models.transfers.RecupererPrecoResponse
import fr.caldetro.android.customerarea.utils.KParcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class TransferRecommendationViewModel(
    // New transfer ceilings
    val transferCeiling: String? = null,
    // Old ceilings
    val oldTransferCeiling: String? = null,

    val isCeilingScreen: Boolean = false,
    val isCountryScreen: Boolean = false,
    val isCeilingCountryScreen: Boolean = false,
    val recommendationStatus: TransferType? = null,
    // Current countries that are not in the recommended list
    val countriesList: ArrayList<TransferCountryViewModel>? = null,
    // Old countries list
    val oldCountriesList: ArrayList<TransferCountryViewModel>? = null,
) : KParcelable {
    enum class TransferType {
        TRANSFER_OPTION,
        TRANSFER_RECOMMENDATION
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, taking any non-zero byte as
     * true, so adding or moving a field means changing both sides together.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readByte() != 0.toByte(),
        source.readByte() != 0.toByte(),
        source.readByte() != 0.toByte(),
        ParcelCompat.readSerializable(
            source,
            TransferType::class.java.classLoader,
            TransferType::class.java
        ),
        source.createTypedArrayList(TransferCountryViewModel.CREATOR),
        source.createTypedArrayList(TransferCountryViewModel.CREATOR)
    )

    /**
     * Booleans go out as 1 or 0 bytes, the enum as a Serializable and both lists as typed lists,
     * matching the private constructor's reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(transferCeiling)
        writeString(oldTransferCeiling)
        writeByte((if (isCeilingScreen) 1 else 0).toByte())
        writeByte((if (isCountryScreen) 1 else 0).toByte())
        writeByte((if (isCeilingCountryScreen) 1 else 0).toByte())
        writeSerializable(recommendationStatus)
        writeTypedList(countriesList)
        writeTypedList(oldCountriesList)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferRecommendationViewModel> =
            object : Parcelable.Creator<TransferRecommendationViewModel> {
                override fun createFromParcel(source: Parcel): TransferRecommendationViewModel = TransferRecommendationViewModel(source)
                override fun newArray(size: Int): Array<TransferRecommendationViewModel?> = arrayOfNulls(size)
            }

        /**
         * Different amounts with the same countries give the ceiling screen, equal amounts with
         * different countries the country screen, both different the combined screen; equal
         * amounts and countries leave all three false. countriesList holds the current countries
         * minus every recommended one, e.g. current [A, B, C] and recommended [B] give [A, C],
         * with a null list counted as empty; oldCountriesList stays null when the current list is
         * null.
         */
        @JvmStatic
        fun build(
            response: RecupererPrecoResponse,
            context: Context
        ): TransferRecommendationViewModel =
            TransferRecommendationViewModel(
                transferCeiling = AmountHelper.formatAmountSpaceWithoutDecimals(response.montantPreconisation?.montantEuro, "EUR"),
                oldTransferCeiling = AmountHelper.formatAmountSpaceWithoutDecimals(response.montantClient?.montantEuro, "EUR"),
                isCeilingScreen = response.montantClient?.montantEuro != response.montantPreconisation?.montantEuro && checkCountry(response.listPaysActuel, response.listPaysPreco),
                isCountryScreen = response.montantClient?.montantEuro == response.montantPreconisation?.montantEuro && !checkCountry(response.listPaysActuel, response.listPaysPreco),
                isCeilingCountryScreen = response.montantClient?.montantEuro != response.montantPreconisation?.montantEuro && !checkCountry(response.listPaysActuel, response.listPaysPreco),
                recommendationStatus = getRecommendationType(response.topDemande),
                countriesList = buildCountryList(response.listPaysActuel.orEmpty().minus(response.listPaysPreco.orEmpty()), context) as ArrayList<TransferCountryViewModel>,
                oldCountriesList = buildCountryList(response.listPaysActuel, context) as ArrayList<TransferCountryViewModel>?
            )

        /**
         * Any value other than "O" or "N", including null, yields null.
         */
        fun getRecommendationType(topRequest: String?): TransferType? = when (topRequest) {
            "O" -> TransferType.TRANSFER_RECOMMENDATION
            "N" -> TransferType.TRANSFER_OPTION
            else -> null
        }

        // Todo resoudre ce qui est nullable
        fun buildCountryList(pays: List<PaysWS>?, context: Context): List<TransferCountryViewModel>? {
            // A null input returns null rather than an empty list.
            if (pays == null) return null

            // Presized to the input, keeping input order with one view model per entry.
            val countryListViewModel = ArrayList<TransferCountryViewModel>(pays.size)
            for (country in pays) {
                countryListViewModel.add(TransferCountryViewModel.build(country, context))
            }
            return countryListViewModel
        }

        /**
         * True when both lists are null, or when both have the same size and the current list
         * contains every recommended entry, e.g. [A, B] against [B, A]. One null and one non-null
         * list gives false, because their sizes compare as null against a number.
         */
        fun checkCountry(actualCountry: List<PaysWS>?, recommendationCountry: List<PaysWS>?): Boolean {
            // Pas de liste de pays au niveau du service
            if (actualCountry == null && recommendationCountry == null) {
                return true
            }
            // Meme nombre de pays dans les différentes listes
            if (actualCountry?.size == recommendationCountry?.size) {
                // Equal sizes here mean both lists are non-null, since the both-null case has
                // already returned.
                return actualCountry!!.containsAll(recommendationCountry!!)
            }
            return false
        }
    }
}
