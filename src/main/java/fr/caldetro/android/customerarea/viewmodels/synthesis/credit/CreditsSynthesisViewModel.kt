/*
 * Turns loaded in-house loans, aggregated credits from other banks, bank reference data and access
 * rights into one screen model: a map from each bank to its credit view models, plus a set of
 * display flags. The companion's build runs its helper functions in a fixed order, because later
 * flags are derived from values already stored on the result. The class is Parcelable, so
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order. Only
 * the header, the timeline list, the flags and the instant-credit mode are parceled.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.credit

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.models.cms.CMSAgregation
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery
import fr.caldetro.android.customerarea.core.network.requests.credit.CreditWsHelper
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelProductCategory
import fr.caldetro.android.customerarea.core.network.requests.type.DeferredDebitCardSynchroStatus
import fr.caldetro.android.customerarea.models.synthesis.SynthesisLoadResult
import fr.caldetro.android.customerarea.models.synthesis.credit.AggregatedCreditsWrapper
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditTimeLine
import fr.caldetro.android.customerarea.models.synthesis.credit.LclLoansWrapper
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel

class CreditsSynthesisViewModel() : Parcelable {

    /**
     * Three display modes for the instant-credit button. Each mode is parceled by its ordinal, so
     * reordering the constants changes the meaning of already-written parcels.
     */
    enum class InstantCreditDisplay {
        NO_DISPLAY,
        TEASING_DISPLAY,
        INSTANT_DISPLAY
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable machinery can find it as the
     * static creator field.
     */
    companion object CREATOR : Parcelable.Creator<CreditsSynthesisViewModel> {
        override fun createFromParcel(parcel: Parcel): CreditsSynthesisViewModel {
            return CreditsSynthesisViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CreditsSynthesisViewModel?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun build(
            context: Context,
            lclCredits: LclLoansWrapper,
            aggregatedCredits: AggregatedCreditsWrapper,
            cmsBanks: CMSAgregation,
            accessRightManager: AccessRightManager,
            currentProfile: Profile?
        ): CreditsSynthesisViewModel {
            // Order matters here: shouldDisplayAggregatedBanksBlocked reads
            // shouldDisplayAggregationButton, and the due-time and no-credits flags read
            // bankCreditViewModels, so those values must be assigned first. creditTimeline and
            // instantCreditButtonDisplay are not set here and keep their defaults.
            val result = CreditsSynthesisViewModel()
            result.shouldShowOverdraftsView = buildShouldShowOverdraftsView(lclCredits)
            result.headerViewModel = buildCreditHeader(context, lclCredits, accessRightManager)
            result.shouldDisplayAggregationButton = accessRightManager.checkGlobalAccessRight(AccessRight.AGGREGATION).hasAccess()
            result.shouldDisplayImmoButton = accessRightManager.checkGlobalAccessRight(AccessRight.PIWEB_ACCESS).hasAccess()
            // A missing enrolment status counts as not enrolled, because a null compared with true
            // gives false.
            val isEnrolled = aggregatedCredits.enrolmentResponse.getAccountEnrollmentStatus?.isEnrolled == true
            // Blocked means the client is enrolled in aggregation but no longer has the
            // aggregation access right.
            result.shouldDisplayAggregatedBanksBlocked = isEnrolled && !result.shouldDisplayAggregationButton
            // Only WS_ERROR triggers the error view; other load results leave it hidden.
            result.shouldShowAggregatedCreditsLoadErrorView = aggregatedCredits.loadResult == SynthesisLoadResult.WS_ERROR
            result.bankCreditViewModels = buildBankCredits(context, lclCredits, aggregatedCredits, cmsBanks)
            result.shouldDisplayDueTimeButton = buildShouldDisplayDueTimeButton(result.bankCreditViewModels)
            result.shouldShowNoCreditsView = buildShouldShowNoCreditsView(result.bankCreditViewModels)
            result.shouldLoadPreconisation = lclCredits.isCallPreconisation
            result.shouldDisplayConsumerCreditView = hasDigiConsoAccess(accessRightManager, currentProfile)
            return result
        }

        /**
         * Retrieves the bank credit view models and checks if any of them are not empty.
         * If all of them are empty, it's time to show there are no credit.
         * @param bankCredit the bank accounts along with their credits
         * @return boolean indicating if the view corresponding the absence of credits should be displayed
         */
        fun buildShouldShowNoCreditsView(bankCredit: Map<SynthesisBankViewModel, List<CreditViewModel>>) =
            bankCredit
                .filter { !it.value.isNullOrEmpty() }
                .isEmpty()

        /**
         * Returns true if there is an overdraft credit and there is no renewable credit contract
         */
        fun buildShouldShowOverdraftsView(lclLoans: LclLoansWrapper): Boolean {
            // Overdrafts are shown only when the contracts include an overdraft and no renewable
            // credit exists; a renewable credit suppresses the overdraft view.
            return CreditWsHelper.isOverdraftCreditsApollo(lclLoans.contracts) && !lclLoans.hasRenewableCredit()
        }

        /**
         * Retrieves data from credit contracts and link them to the credit account
         * @return a Map that links each Account to its credits
         */
        fun buildBankCredits(
            context: Context,
            lclLoans: LclLoansWrapper,
            aggregatedCredits: AggregatedCreditsWrapper,
            cmsBanks: CMSAgregation
        ): Map<SynthesisBankViewModel, List<CreditViewModel>> {
            // The in-house bank entry is always added, even when its list is empty. Aggregated
            // banks are added only when they have a usable credit connection.
            val bankCreditViewModels: MutableMap<SynthesisBankViewModel, List<CreditViewModel>> =
                mutableMapOf()
            // Creates the lcl bank for synthesis and retrieves contracts, the renewable credit first
            val lclContractsViewModel = mutableListOf<CreditViewModel>()
            val revolvingLoans = lclLoans.revolvingLoans
            // The renewable credit goes first in the list, and only the first revolving loan of
            // the response is used.
            if (revolvingLoans != null && lclLoans.hasRenewableCredit()) {
                lclContractsViewModel.add(
                    CreditViewModel.build(
                        context,
                        revolvingLoans.getRevolvingLoans?.revolvingLoans?.get(0)!!
                    )
                )
            }
            // Null contracts are removed, and so are contracts marked as aggregated; the remaining
            // ones are treated as in-house credits.
            lclContractsViewModel.addAll(
                lclLoans.contracts
                    .filter { it != null && !it.isAggregated }
                    .map { CreditViewModel.build(context, it!!) }
            )
            bankCreditViewModels[SynthesisBankViewModel.buildLcl(context)] = lclContractsViewModel
            // Check if there are some aggregated connections & synthesis
            if (aggregatedCredits.credits != null && aggregatedCredits.connections != null) {
                // The visible states are the valid synchronisation states minus PENDING_CONSENT,
                // so credits awaiting consent are hidden.
                val visibleStateDebtCardsValue = AggregWSHelper.DEFFERED_DEBIT_CARD_VALID_STATE
                    .minus(DeferredDebitCardSynchroStatus.PENDING_CONSENT)

                // Credits are grouped by connectionId, and each group is matched against the
                // connections with that id. A credit with a null connectionId ends up in a group
                // keyed by null.
                aggregatedCredits.credits
                    .filter { contract ->
                        AggregWSHelper.containsSynchroState(
                            visibleStateDebtCardsValue,
                            contract?.productStatus
                        )
                    }
                    .groupBy { it?.connectionId }
                    .forEach { entry ->
                        val connections: List<ClientConnectionsQuery.GetConnection?> =
                            aggregatedCredits.connections
                                .filter { connection ->
                                    connection?.id == entry.key
                                }
                        // If no connection in the group has a valid credit channel, the result is
                        // null and the whole group is dropped from the map.
                        val connection = getValidConnectionApollo(connections)

                        connection?.let { conn ->
                            // create the bank (info with logo) if there is connection without error in syncStatus
                            val aggregatedBank = SynthesisBankViewModel.build(
                                context = context,
                                connection = conn,
                                aggregProductType = ChannelProductCategory.CREDIT,
                                cmsBank = getCmsBank(conn.bankId, cmsBanks)
                            )

                            // create the accounts
                            val credits = entry.value.map {
                                // Each credit copies the bank's aggregationError, so a credit row
                                // shows the same error state as its bank header.
                                CreditViewModel.build(
                                    context = context,
                                    credit = it,
                                    cmsBank = getCmsBank(conn.bankId, cmsBanks),
                                    connection = conn
                                ).apply {
                                    this.aggregationError = aggregatedBank.aggregationError
                                }
                            }

                            // add to the map
                            bankCreditViewModels[aggregatedBank] = credits
                        }
                    }
            }

            return bankCreditViewModels
        }

        /**
         * Returns true if at least one credit can be added to the timeline and one of these credits
         * has a product code other than 2883
         */
        fun buildShouldDisplayDueTimeButton(bankCreditViewModels: Map<SynthesisBankViewModel, List<CreditViewModel>>): Boolean {
            // Null credit lists count as empty. Only credits accepted by
            // CreditTimeLineViewModel.canAddCreditInTimeLine are considered.
            val creditsInTimeLine = bankCreditViewModels.values.flatMap { lCredits ->
                lCredits?.filter {
                    CreditTimeLineViewModel.canAddCreditInTimeLine(it)
                } ?: emptyList()
            }
            // Example: if the only timeline credits have product code "2883", the result is false.
            // If one credit has any other code, or a null contract, the result is true.
            return creditsInTimeLine.isNotEmpty() && creditsInTimeLine
                .any {
                    it.contract?.productCode != "2883"
                }
        }

        /**
         * Retrieves the credit header view model from the set of [LclLoansWrapper]
         * @return an [CreditHeaderViewModel] corresponding to the found credit contract
         */
        fun buildCreditHeader(
            context: Context,
            lclCredits: LclLoansWrapper,
            accessRightManager: AccessRightManager,
        ): CreditHeaderViewModel? {
            // A renewable credit takes priority over a professional loan. A professional loan with
            // a null contract gives no header, and so does having neither.
            return when {
                lclCredits.hasRenewableCredit() -> CreditHeaderViewModel.build(
                    context,
                    accessRightManager,
                    lclCredits.revolvingLoans?.getRevolvingLoans?.revolvingLoans?.get(
                        0
                    ),
                )

                lclCredits.hasProLoan() -> lclCredits.contract?.let {
                    CreditHeaderViewModel.build(
                        context,
                        lclCredits.loanDetailPro,
                        CreditWsHelper.getLoanContractWrapper(it)
                    )
                }

                else -> null
            }
        }

        /**
         * Returns the first connection, in list order, that has at least one valid credit channel.
         * A null list, null entries and null channel lists all yield null or are skipped.
         */
        fun getValidConnectionApollo(connections: List<ClientConnectionsQuery.GetConnection?>?): ClientConnectionsQuery.GetConnection? {
            connections?.forEach { conn ->
                conn?.channels?.forEach { canal ->
                    if (isCreditValidApollo(canal)) return conn
                }
            }
            return null
        }

        /**
         * A channel is valid when it is non-null, its product categories include CREDIT, and its
         * syncStatus is not in the not-valid set. A null productCategory fails the CREDIT check.
         */
        fun isCreditValidApollo(canal: ClientConnectionsQuery.Channel?): Boolean {
            val isCreditChannel =
                canal != null && canal.productCategory?.contains(ChannelProductCategory.CREDIT) == true
            if (!isCreditChannel) return false
            val isStateNotValid = AggregWSHelper.containsSynchroState(
                AggregWSHelper.SYNTHESIS_BANK_NOT_VALID_STATE_APOLLO,
                canal!!.syncStatus
            )
            return !isStateNotValid
        }

        /**
         * The lookup is delegated to CMSAgregation.getBankById. The result may be null, and
         * callers pass it on as the optional cmsBank.
         */
        fun getCmsBank(bankId: String?, cmsBanks: CMSAgregation): CMSBank? {
            return cmsBanks.getBankById(bankId)
        }

        fun hasDigiConsoAccess(
            accessRightManager: AccessRightManager,
            currentProfile: Profile?
        ): Boolean {
            val shouldDisplayConsumerCreditView =
                accessRightManager.checkGlobalAccessRight(AccessRight.DIGICONSO).hasAccess()

            // The consumer-credit view needs the DIGICONSO right and a profile that is not
            // professional. A null profile, or a null isPro result, is treated as not
            // professional.
            return shouldDisplayConsumerCreditView && when (currentProfile?.isPro()) {
                true -> false
                false, null -> true
            }
        }
    }

    /**
     * Returns the Map of credit account and their banks
     * @return a Map that links each Account to its credits
     */
    var bankCreditViewModels: Map<SynthesisBankViewModel, List<CreditViewModel>> = mutableMapOf()
    /**
     * This list is not filled by build; it is only carried through the parcel.
     */
    var creditTimeline: List<CreditTimeLine> = mutableListOf()
    var instantCreditButtonDisplay = InstantCreditDisplay.NO_DISPLAY
    var headerViewModel: CreditHeaderViewModel? = null
    var shouldShowNoCreditsView = false
    var shouldShowOverdraftsView = false
    var shouldShowAggregatedCreditsLoadErrorView = false
    var shouldDisplayAggregatedBanksBlocked = false
    var shouldDisplayDueTimeButton = false
    var shouldDisplayAggregationButton = false
    var shouldDisplayImmoButton = false
    var shouldLoadPreconisation = false
    var shouldDisplayConsumerCreditView = false

    //region Parcelable
    constructor(parcel: Parcel) : this() {
        // ParcelCompat.readParcelable is given the expected class, so the read is type-checked on
        // platform versions that support it.
        headerViewModel =
            ParcelCompat.readParcelable(
                parcel,
                CreditHeaderViewModel::class.java.classLoader,
                CreditHeaderViewModel::class.java
            )
        // Booleans are stored as bytes (1 or 0), and any non-zero byte reads back as true. These
        // reads must follow the order of the writes in writeToParcel.
        shouldShowNoCreditsView = parcel.readByte() != 0.toByte()
        shouldShowOverdraftsView = parcel.readByte() != 0.toByte()
        shouldShowAggregatedCreditsLoadErrorView = parcel.readByte() != 0.toByte()
        shouldDisplayAggregatedBanksBlocked = parcel.readByte() != 0.toByte()
        // The list is read into a new ArrayList, replacing the default empty list.
        creditTimeline =
            ArrayList<CreditTimeLine>().also {
                ParcelCompat.readList(parcel, it, CreditTimeLine::class.java.classLoader, CreditTimeLine::class.java)
            }
        shouldDisplayDueTimeButton = parcel.readByte() != 0.toByte()
        shouldDisplayAggregationButton = parcel.readByte() != 0.toByte()
        shouldDisplayImmoButton = parcel.readByte() != 0.toByte()
        shouldLoadPreconisation = parcel.readByte() != 0.toByte()
        shouldDisplayConsumerCreditView = parcel.readByte() != 0.toByte()
        // The enum is restored by its ordinal. An int outside the range of values() throws
        // ArrayIndexOutOfBoundsException.
        parcel.readInt().also {
            instantCreditButtonDisplay = InstantCreditDisplay.values()[it]
        }
    }

    /**
     * The field order here defines the parcel layout read by the constructor. bankCreditViewModels
     * is not written, so a restored instance holds an empty map.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(headerViewModel, flags)
        parcel.writeByte(if (shouldShowNoCreditsView) 1 else 0)
        parcel.writeByte(if (shouldShowOverdraftsView) 1 else 0)
        parcel.writeByte(if (shouldShowAggregatedCreditsLoadErrorView) 1 else 0)
        parcel.writeByte(if (shouldDisplayAggregatedBanksBlocked) 1 else 0)
        parcel.writeList(creditTimeline)
        parcel.writeByte(if (shouldDisplayDueTimeButton) 1 else 0)
        parcel.writeByte(if (shouldDisplayAggregationButton) 1 else 0)
        parcel.writeByte(if (shouldDisplayImmoButton) 1 else 0)
        parcel.writeByte(if (shouldLoadPreconisation) 1 else 0)
        parcel.writeByte(if (shouldDisplayConsumerCreditView) 1 else 0)
        // The ordinal is written last, matching the final readInt in the constructor.
        parcel.writeInt(instantCreditButtonDisplay.ordinal)
    }

    /**
     * Returns 0 because the parceled content contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    //endregion
}
