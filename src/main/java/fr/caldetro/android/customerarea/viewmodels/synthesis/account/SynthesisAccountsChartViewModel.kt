/*
 * Prepares a chart that spreads a total balance over banks, built from either the account list or
 * the savings list synthesis model. Both build paths copy the bank models, which are the keys of
 * the source model's map. They drop banks without a formatted amount through getCleanBankListFrom
 * and set fixed title and description string resources. The parcel constructor reads fields in the
 * order writeToParcel writes them.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.utils.KParcelable

class SynthesisAccountsChartViewModel private constructor() : KParcelable {
    /**
     * Mirrors writeToParcel: title, total, description, banks, flag; the flag reads back as true
     * for any positive int.
     */
    constructor(parcel: Parcel) : this() {
        titleResId = parcel.readInt()
        totalBalance = parcel.readString()
        descriptionResId = parcel.readInt()
        bankViewModels = parcel.createTypedArrayList(SynthesisBankViewModel.CREATOR)!!
        shouldDisplayExcludingForeignDevices = parcel.readInt() > 0
    }

    var bankViewModels: List<SynthesisBankViewModel> = mutableListOf()
    var titleResId: Int = 0
    var totalBalance: String? = null
    var descriptionResId = 0
    var shouldDisplayExcludingForeignDevices = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleResId)
        dest.writeString(totalBalance)
        dest.writeInt(descriptionResId)
        dest.writeTypedList(bankViewModels)
        // The boolean is written as 1 or 0 to match the > 0 check on reading.
        dest.writeInt(if (shouldDisplayExcludingForeignDevices) 1 else 0)
    }

    override fun describeContents(): Int {
        return super.describeContents()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SynthesisAccountsChartViewModel> =
            object : Parcelable.Creator<SynthesisAccountsChartViewModel> {
                override fun createFromParcel(parcel: Parcel): SynthesisAccountsChartViewModel {
                    return SynthesisAccountsChartViewModel(parcel)
                }

                override fun newArray(size: Int): Array<SynthesisAccountsChartViewModel?> =
                    arrayOfNulls(size)
            }

        @JvmStatic
        fun build(accountsSynthesisViewModel: SynthesisAccountListViewModel): SynthesisAccountsChartViewModel {
            val newModel = SynthesisAccountsChartViewModel()
            newModel.bankViewModels =
                getCleanBankListFrom(ArrayList(accountsSynthesisViewModel.bankAccountViewModels.keys))
            newModel.totalBalance = accountsSynthesisViewModel.totalBalance
            newModel.titleResId = R.string.total_balance_accounts_long
            newModel.descriptionResId = R.string.full_sparing_repartition
            newModel.shouldDisplayExcludingForeignDevices =
                accountsSynthesisViewModel.shouldDisplayExcludingForeignDevices
            return newModel
        }

        @JvmStatic
        fun build(savingsSynthesisViewModel: SynthesisSavingListViewModel): SynthesisAccountsChartViewModel {
            val newModel = SynthesisAccountsChartViewModel()
            newModel.bankViewModels =
                getCleanBankListFrom(ArrayList(savingsSynthesisViewModel.bankAccountViewModels.keys.filterNotNull()))
            newModel.totalBalance = savingsSynthesisViewModel.totalBalance
            newModel.titleResId = R.string.total_balance_savings_short
            newModel.descriptionResId = R.string.full_sparing_repartition
            return newModel
        }

        /**
         * Returns a new list, in input order, of the banks whose amountText is non-null;
         * amountText is null when buildTotalBalance got no total. For example, banks A (text set),
         * B (null) and C (set) give A and C. An empty input gives an empty list.
         */
        fun getCleanBankListFrom(bankList: List<SynthesisBankViewModel>):
                List<SynthesisBankViewModel> {

            val newList: MutableList<SynthesisBankViewModel> = mutableListOf()
            bankList.forEach { bank ->
                if (bank.amountText != null) {
                    newList.add(bank)
                }
            }
            return newList
        }
    }
}
