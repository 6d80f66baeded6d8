/*
 * Holds one eligible account for the chooser, adding the managing branch to the fields it inherits
 * from LightAccountViewModel and carrying that branch through a Parcel. build maps a query account
 * onto a new view model, with every field read null-tolerantly, and buildAccounts applies build to
 * each item of a list in order. Parcel order matters: writeToParcel writes the superclass fields
 * first and agenceGestion last, and the Parcel constructor reads them back in that same order.
 */
package fr.caldetro.android.customerarea.digiconso

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.requests.digiconso.EligibleDigiconsoAccountsQuery
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class DigiconsoAccountViewModel : LightAccountViewModel {
    var agenceGestion: String? = null

    constructor()

    /**
     * Reads agenceGestion after super has read its own fields, matching the order used by
     * writeToParcel.
     */
    constructor(source: Parcel) : super(source) {
        agenceGestion = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(agenceGestion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DigiconsoAccountViewModel> = object : Parcelable.Creator<DigiconsoAccountViewModel> {
            override fun createFromParcel(source: Parcel): DigiconsoAccountViewModel = DigiconsoAccountViewModel(source)
            override fun newArray(size: Int): Array<DigiconsoAccountViewModel?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun build(context: Context, item: EligibleDigiconsoAccountsQuery.Account?): DigiconsoAccountViewModel {
            val vm = DigiconsoAccountViewModel()
            vm.label = item?.accountLabel
            // Builds the amount in EUR from the balance amount's text and its decimal value.
            vm.amount = buildAmount(item?.balance?.amount.toString(), "EUR", item?.balance?.decimal)
            // Example: creation branch 00123, number 45678 and key B display as "00123 45678B".
            vm.displayedAccountNumber = "${item?.creationBranch} ${item?.accountNumber}${item?.keyLetter}"
            // agenceGestion takes the managing branch, while agency takes the creation branch;
            // callPostToken sends both.
            vm.agenceGestion = item?.branch
            vm.agency = item?.creationBranch
            vm.keyLetter = item?.keyLetter
            vm.account = item?.accountNumber
            // Card colour comes from the palette helper, and the balance colour is a fixed
            // resource.
            vm.color = PaletteHelper.getSynthesisColor(context)
            vm.balanceColor = ContextCompat.getColor(context, R.color.simba_dark_blue)

            return vm
        }

        @JvmStatic
        fun buildAccounts(context: Context, result: List<EligibleDigiconsoAccountsQuery.Account>?): List<DigiconsoAccountViewModel> {
            return result!!.map {
                build(context, it)
            }
        }

    }

}
