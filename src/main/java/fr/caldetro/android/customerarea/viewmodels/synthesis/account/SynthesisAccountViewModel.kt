/*
 * Builds and parcels the model for one account row of the synthesis screen, adding delayed-debit
 * card models, a formatted balance, connection data and the IBAN to the light account model. Each
 * build overload first lets LightAccountViewModel.fill set the inherited fields, then sets the
 * fields declared here. The parcel constructor and writeToParcel must handle fields in the same
 * order, or a parcel round trip shifts every later value.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery.Account
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery.Amount
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery.GetConnection
import fr.caldetro.android.customerarea.core.network.requests.card.DeferredDebitCardQuery.GetDDCard
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel

class SynthesisAccountViewModel : LightAccountViewModel {
    /**
     * Private, so instances come only from build, which sets every field, or from a parcel.
     */
    private constructor()

    /**
     * Reads after the parent's fields, in the order writeToParcel writes them: cards, details
     * amount, connection id, bank label, connection count, IBAN.
     */
    constructor(source: Parcel) : super(source) {
        this.cardsViewModels = mutableListOf<CardDelayedViewModel>().apply {
            ParcelCompat.readList(
                source,
                this,
                CardDelayedViewModel::class.java.classLoader,
                CardDelayedViewModel::class.java
            )
        }
        this.detailsAmount = source.readString()
        this.connectionId = source.readString()
        this.bankLabel = source.readString()
        this.connectionsSize = source.readInt()
        this.iban = source.readString()
    }

    /**
     * Set only by the connections overload of build and not written to the parcel, so an instance
     * rebuilt from a parcel holds an empty list here while connectionsSize keeps the count.
     */
    var connections: List<GetConnection> = mutableListOf()

    var cardsViewModels: List<CardDelayedViewModel> = mutableListOf()

    /**
     * Stays -1 when the caller gives no count; the connections overload sets it from the list
     * size.
     */
    var connectionsSize: Int = -1

    var detailsAmount: String? = null
    var connectionId: String? = null
    var bankLabel: String? = null
    var iban: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeList(cardsViewModels)
        dest.writeString(detailsAmount)
        dest.writeString(connectionId)
        dest.writeString(bankLabel)
        dest.writeInt(connectionsSize)
        dest.writeString(iban)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SynthesisAccountViewModel> =
            object : Parcelable.Creator<SynthesisAccountViewModel> {
                override fun createFromParcel(source: Parcel): SynthesisAccountViewModel =
                    SynthesisAccountViewModel(source)

                override fun newArray(size: Int): Array<SynthesisAccountViewModel?> =
                    arrayOfNulls(size)
            }

        /**
         * Overload for callers that have a connection count but not the list; isLCL is passed
         * straight to fill.
         */
        fun build(
            context: Context, account: Account?,
            isLCL: Boolean, cards: List<GetDDCard>? = null,
            cmsBank: CMSBank? = null, connectionId: String? = null,
            connectionsSize: Int = -1
        ): SynthesisAccountViewModel {
            val accountViewModel = SynthesisAccountViewModel()
            LightAccountViewModel.fill(context, account, isLCL, cmsBank, accountViewModel)

            // With null cards the list stays empty. Only cards whose accountInternalId equals the
            // account's accountId are kept; with a null account, that means cards whose id is also
            // null.
            if (cards != null) {
                accountViewModel.cardsViewModels = cards.filter {
                    it.accountInternalId == account?.accountId
                }
                    .let {
                        CardDelayedViewModel.build(it)
                    }
            }
            accountViewModel.detailsAmount = buildAmount(balance = account?.amount, sign = true)
            accountViewModel.connectionId = connectionId
            accountViewModel.bankLabel = cmsBank?.longLabel
            accountViewModel.connectionsSize = connectionsSize
            // A null eligibility flag counts as false.
            accountViewModel.hasPaylib = account?.isEligiblePaylib == true
            accountViewModel.iban = account?.iban
            return accountViewModel
        }

        /**
         * Overload for a known list of connections: fill gets isLCL false and the count comes from
         * the list, so three connections give connectionsSize 3.
         */
        fun build(
            context: Context, account: Account?,
            cards: List<GetDDCard>? = null, cmsBank: CMSBank? = null, connectionId: String? = null,
            connections: List<GetConnection>
        ): SynthesisAccountViewModel {
            val accountViewModel = SynthesisAccountViewModel()
            LightAccountViewModel.fill(context, account, false, cmsBank, accountViewModel)

            if (cards != null) {
                accountViewModel.cardsViewModels = cards.filter {
                    it.accountInternalId == account?.accountId
                }
                    .let {
                        CardDelayedViewModel.build(it)
                    }
            }
            accountViewModel.detailsAmount = buildAmountDetails(account?.amount)
            accountViewModel.connectionId = connectionId
            accountViewModel.bankLabel = cmsBank?.longLabel
            accountViewModel.connectionsSize = connections.size
            accountViewModel.connections = connections
            accountViewModel.hasPaylib = account?.isEligiblePaylib == true
            accountViewModel.iban = account?.iban

            return accountViewModel
        }

        /**
         * Calls buildAmount with the sign flag on, the same call the first build makes inline, so
         * both overloads give the same details text.
         */
        fun buildAmountDetails(balance: Amount?): String? {
            return buildAmount(balance, true)
        }
    }
}
