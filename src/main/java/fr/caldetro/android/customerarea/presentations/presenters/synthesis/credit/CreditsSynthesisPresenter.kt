/*
 * Loads and presents a customer's credit synthesis, combining the bank's own loans with loans
 * aggregated from other banks, then picks which loan offer, if any, to show above them. Loading
 * runs as a chain: an access-right check, enrolment status, own loans, aggregated loans, and then
 * loan recommendations, which decide between a revolving pre-offer, a personal-credit offer or the
 * plain list. The resulting view model is kept in a field that the timeline, consent filtering and
 * polling read later, so those calls only have data once a load has finished. It also drives the
 * personal-credit account chooser and token flow, bank credential reloads and queue creation
 * before a manual synchronisation.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.exceptions.GenericError
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration
import fr.caldetro.android.customerarea.core.network.models.digiconso.DigiconsoData
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest
import fr.caldetro.android.customerarea.core.network.requests.digiconso.DigiconsoSubscriptionRedirectInfosQuery
import fr.caldetro.android.customerarea.core.network.requests.digiconso.EligibleDigiconsoAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.instantloan.InstantLoanRequest
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRecommendationsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRequest
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ProductSynchroStatus
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditContract
import fr.caldetro.android.customerarea.digiconso.DigiconsoAccountViewModel
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager
import fr.caldetro.android.customerarea.models.ManualSynchroEvent
import fr.caldetro.android.customerarea.models.synthesis.SynthesisLoadResult
import fr.caldetro.android.customerarea.models.synthesis.credit.AggregatedCreditsWrapper
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditTimeLine
import fr.caldetro.android.customerarea.models.synthesis.credit.LclLoansWrapper
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditsContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.revolvingpreoffer.RevolvingDetailViewModel
import fr.caldetro.android.customerarea.utils.DigiConsoWSCallDelegate
import fr.caldetro.android.customerarea.utils.getAuthorisationId
import fr.caldetro.android.customerarea.utils.isNotNullOrBlank
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditsSynthesisViewModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Presenter for the credits screen; it also serves as the presenter of the personal-credit account
 * chooser, whose callbacks receive a ChooserConsoCreditView rather than a CreditsContract.View.
 */
class CreditsSynthesisPresenter : BasePresenter<CreditsContract.View>(),
    CreditsContract.Presenter {

    companion object {
        /**
         * CMS text key for the revolving-credit example shown with a pre-offer; it is looked up in
         * onLoadPreconisationSuccess.
         */
        const val EX_PRECO_CREDIT_RENOUVELABLE: String = "ex_preco_credit_renouvelable"
    }

    /**
     * Null until a load reaches the recommendation step. Until then the timeline is built from no
     * entries, account filtering never runs, and polling sends an empty authorisation id.
     */
    private var creditsSynthesisViewModel: CreditsSynthesisViewModel? = null
    /**
     * The lateinit requests below are all assigned by initRequests during construction, so every
     * method can use them without a check.
     */
    private lateinit var loanRequest: LoanRequest
    private lateinit var aggregRequest: AggregRequest
    private lateinit var aggregationRequest: AggregationRequest
    private lateinit var revolvingCreditPreOfferRequestWS: LoanRequest
    private lateinit var instantLoanRequest: InstantLoanRequest
    /**
     * Public and written from outside; onLoadCredentialsSuccess copies freshly loaded
     * authentication modes into it when it is set.
     */
    var viewModelToUpdate: SynthesisBankViewModel? = null

    @Inject
    lateinit var synchroManager: BanksManualSynchroManager

    @Inject
    lateinit var digiconDelegate: DigiConsoWSCallDelegate

    @Inject
    lateinit var wsConfiguration: WSConfiguration

    init {
        initRequests()
    }

    /**
     * revolvingCreditPreOfferRequestWS gets its own instance from the same getLoanRequest factory,
     * and is used only for loan recommendations.
     */
    private fun initRequests() {
        loanRequest = wsRequestManager.getLoanRequest()
        aggregRequest = wsRequestManager.getAggregationRequest()
        aggregationRequest = wsRequestManager.getAggregationRequestApollo()
        revolvingCreditPreOfferRequestWS = wsRequestManager.getLoanRequest()
        instantLoanRequest = wsRequestManager.getInstantLoanApollo()
    }

    /**
     * Fills synchroManager, digiconDelegate and wsConfiguration; these are read only in later
     * calls, never in init.
     */
    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Nothing is displayed on success here; onLoadCreditsSuccess hands the view model on to the
     * recommendation step, which chooses what the view shows.
     */
    override fun loadCredits() {
        start(
            "LoadCreditTask",
            getCreditsSingle(),
            { _, viewModel -> onLoadCreditsSuccess(viewModel) },
            OnError(::onLoadCreditsError)
        )
    }

    /**
     * The own loans are fetched first and the aggregated loans only after they succeed, so a
     * failed eligibility check or a failed own-loan query stops the chain before any aggregation
     * call. A missing profile gives an empty contract id.
     */
    private fun getCreditsSingle(): Single<CreditsSynthesisViewModel> {
        val currentProfile = userSession.currentProfile
        val contractId = currentProfile?.contractNumber.orEmpty()
        return getLclCreditsSingle(contractId)
            .flatMap { lclLoansWrapper ->
                getAggregatedCreditsSingle(contractId)
                    .map { aggregatedCredits ->
                        CreditsSynthesisViewModel.build(
                            context,
                            lclLoansWrapper,
                            aggregatedCredits,
                            cachesProvider.cmsCache.agregation,
                            accessRightManager,
                            userSession.currentProfile
                        )
                    }
            }
    }

    /**
     * Display is deferred until the recommendations have answered, so a possible pre-offer can be
     * shown together with the credits.
     */
    private fun onLoadCreditsSuccess(creditsSynthesisViewModel: CreditsSynthesisViewModel) {
        loadPreconisation(creditsSynthesisViewModel)
    }

    /**
     * A GenericError comes from checkCreditEligibilitySingle and carries the access-right message;
     * every other failure shows the generic error placeholder.
     */
    private fun onLoadCreditsError(view: CreditsContract.View, throwable: Throwable) {
        when (throwable) {
            is GenericError -> view.displayFeatureNotAvailable(throwable.message)
            else -> view.displayPlaceholderWSErrorView(throwable)
        }
    }

    /**
     * A missing profile counts as not professional, so it takes the CREDIT_PART branch. The
     * Completable from andThen means no loan query starts when the right is refused.
     */
    private fun getLclCreditsSingle(contractId: String): Single<LclLoansWrapper> {
        return if (isProUser()) {
            checkCreditEligibilitySingle(AccessRight.CREDIT_PRO)
                .andThen(getLclLoansProSingle(contractId))
        } else {
            checkCreditEligibilitySingle(AccessRight.CREDIT_PART)
                .andThen(getLclLoansPartSingle(contractId))
        }
    }

    private fun getLclLoansProSingle(contractId: String): Single<LclLoansWrapper> {
        // Aggregation counts as available only when the global AGGREGATION right is granted and
        // the enrolment answer says isEnrolled is true. Because getEnrolmentStatusSingle turns
        // errors into isEnrolled = true, a failed enrolment query leaves the result depending on
        // the access right alone.
        return getEnrolmentStatusSingle().flatMap { accountEnrollmentStatusResponse ->
            val aggregationIsAvailable =
                accessRightManager.checkGlobalAccessRight(AccessRight.AGGREGATION)
                    .hasAccess() && accountEnrollmentStatusResponse.getAccountEnrollmentStatus?.isEnrolled == true
            // Details are requested only for the first contract returned; the mapper then receives
            // the whole contract list together with those details.
            loanRequest.getLoans(
                contractId, aggregationIsAvailable
            ).flatMap { getLoans ->
                getLoanDetailsSingle(getLoans.getLoans?.contracts?.firstOrNull())
                    .map { loanDetails -> LclLoansProMapper(this)(getLoans.getLoans?.contracts!!, loanDetails) }
            }
        }
    }

    /**
     * Never fails. A null contract, or any error from the details query, yields
     * LoanDetailsQuery.Data(null), so the professional load goes on without details.
     */
    internal fun getLoanDetailsSingle(proCredit: LoansQuery.Contract?): Single<LoanDetailsQuery.Data> {
        return proCredit?.let {
            loanRequest.getLoanDetails(
                it.id,
                it.sourceCode!!,
                it.productCode!!,
                it.branch!!,
                it.account!!,
                userSession.currentProfile?.contractNumber.orEmpty(),
                false
            ).onErrorResumeNext { Single.just(LoanDetailsQuery.Data(null)) }
        } ?: Single.just(LoanDetailsQuery.Data(null))
    }

    /**
     * The two branches differ only in the revolving loans: with renewable eligibility the
     * revolving query runs alongside the loans query and both results go to LclLoansWrapperMapper,
     * otherwise only loans are mapped.
     */
    private fun getLclLoansPartSingle(contractId: String): Single<LclLoansWrapper> {
        return if (hasRenewableEligibility()) {
            getEnrolmentStatusSingle()
                .flatMap { accountEnrollmentStatusResponse ->
                    val aggregationIsAvailable =
                        accessRightManager.checkGlobalAccessRight(AccessRight.AGGREGATION)
                            .hasAccess() && accountEnrollmentStatusResponse.getAccountEnrollmentStatus?.isEnrolled == true
                    // zip waits for both queries. An error from getLoans fails the whole load,
                    // while revolving errors are replaced just below.
                    Single.zip(
                        loanRequest.getLoans(contractId, aggregationIsAvailable),
                        loanRequest.getRevolvingLoan(contractId)
                            .onErrorReturn {
                                // Fallback with an empty string and an empty list, so a failed
                                // revolving query looks like a customer with no revolving loans.
                                RevolvingLoansQuery.Data(
                                    RevolvingLoansQuery.GetRevolvingLoans("", emptyList())
                                )
                            }
                    )
                    { getLoans, getRevolingLoans ->
                        LclLoansWrapperMapper(this)(getLoans, getRevolingLoans)
                    }
                }
        } else {
            getEnrolmentStatusSingle()
                .flatMap { accountEnrollmentStatusResponse ->
                    val aggregationIsAvailable =
                        accessRightManager.checkGlobalAccessRight(AccessRight.AGGREGATION)
                            .hasAccess() && accountEnrollmentStatusResponse.getAccountEnrollmentStatus?.isEnrolled == true
                    // Same aggregation check as above; the revolving query is skipped when the
                    // customer is not eligible.
                    loanRequest.getLoans(contractId, aggregationIsAvailable)
                        .map { getLoans ->
                            LclLoansMapper(this)(getLoans)
                        }
                }
        }
    }

    /**
     * Whatever the recommendation query returns, the credits are always displayed: an error falls
     * back to the plain credits list via onLoadPreconisationError.
     */
    private fun loadPreconisation(creditsSynthesisViewModel: CreditsSynthesisViewModel) {
        start(
            "LoadPrecoTask",
            revolvingCreditPreOfferRequestWS.getLoanRecommendations(userSession.currentProfile?.contractNumber.orEmpty()),
            { view, response ->
                onLoadPreconisationSuccess(
                    view,
                    response,
                    creditsSynthesisViewModel
                )
            },
            OnError { view, _ -> onLoadPreconisationError(view, creditsSynthesisViewModel) }
        )
    }

    @VisibleForTesting
    fun onLoadPreconisationSuccess(
        view: CreditsContract.View,
        response: LoanRecommendationsQuery.Data,
        viewModel: CreditsSynthesisViewModel
    ) {
        // Both offer amounts come from the same recommendation list, using the offer codes "03"
        // and "01"; a missing or unparsable amount becomes 0.0 and disables that offer.
        val revolvingTxt =
            cachesProvider.cmsCache.infoGroup.getMutableTextFromType(EX_PRECO_CREDIT_RENOUVELABLE)
        val revolvingAmount =
            getPrecoAmountByOffer(response.getLoanRecommendations?.loanRecommendations, "03")
        val digiconsoAmount =
            getPrecoAmountByOffer(response.getLoanRecommendations?.loanRecommendations, "01")
        val digiconsoText =
            cachesProvider.cmsCache.infoGroup.getMutableTextFromType("ex_preco_pret_perso")

        // handleInstantCredit is evaluated first in every case and may already update the view or
        // the view model. When it returns true, the revolving branch is skipped, but the
        // personal-credit or plain branch below still runs.
        if (!handleInstantCredit(response, view, viewModel)
            && revolvingAmount > 0 && !revolvingTxt.isNullOrEmpty() && viewModel.shouldLoadPreconisation
        ) {
            // The view model is stored in every branch below. The timeline, account
            // filtering and polling all read this field.
            this.creditsSynthesisViewModel = viewModel
            // Needs a positive revolving amount, a non-empty CMS text and a view model that allows
            // recommendations; an amount of 1500.0 is passed as the text "1500.0".
            view.displayPreOfferRevolvingCredit(
                viewModel,
                revolvingTxt,
                revolvingAmount.toString(),
                true,
                false
            )
        } else if (digiconsoAmount > 0 && !digiconsoText.isNullOrEmpty()) {
            this.creditsSynthesisViewModel = viewModel
            handleDigiconso(view, viewModel, digiconsoText, digiconsoAmount)
        } else {
            showTypeOfCreditView(view, viewModel)
        }
    }

    /**
     * Returns false without looking at the response when the instant-credit right is missing.
     */
    private fun handleInstantCredit(
        response: LoanRecommendationsQuery.Data,
        view: CreditsContract.View,
        creditsSynthesisViewModel: CreditsSynthesisViewModel
    ): Boolean =
        if (hasAccessInstantCredit()) hasMajorInstantCredit(response, view, creditsSynthesisViewModel) else false

    /**
     * Goes through every detail of every recommendation with offer "IL". Each detail with major
     * true shows the companion view, so two such details show it twice. A detail with major false
     * only marks the instant-credit button, and a null major is ignored.
     */
    private fun hasMajorInstantCredit(
        response: LoanRecommendationsQuery.Data,
        view: CreditsContract.View,
        creditsSynthesisViewModel: CreditsSynthesisViewModel
    ): Boolean {
        var hasMajorInstantCredit = false
        response.getLoanRecommendations?.loanRecommendations?.forEach {
            if (it?.offer == "IL") {
                it.details.forEach { instantLoanDetail ->
                    if (instantLoanDetail?.major == true) {
                        view.displayCompanionInstantCredit(creditsSynthesisViewModel)
                        hasMajorInstantCredit = true
                    } else if (instantLoanDetail?.major == false) {
                        creditsSynthesisViewModel.instantCreditButtonDisplay =
                            CreditsSynthesisViewModel.InstantCreditDisplay.INSTANT_DISPLAY
                    }
                }
            }
        }
        return hasMajorInstantCredit
    }

    /**
     * The two calls pass the same text and amount and differ only in the last flag, which is true
     * only when showDigiconsoPersonalCredit allows it.
     */
    private fun handleDigiconso(
        view: CreditsContract.View,
        creditsSynthesisViewModel: CreditsSynthesisViewModel,
        digiconsoText: String?,
        digiconsoAmount: Double
    ) {
        if (showDigiconsoPersonalCredit()) {
            view.displayPreOfferRevolvingCredit(
                creditsSynthesisViewModel,
                digiconsoText,
                digiconsoAmount.toString(),
                false,
                true
            )
        } else {
            view.displayPreOfferRevolvingCredit(
                creditsSynthesisViewModel,
                digiconsoText,
                digiconsoAmount.toString(),
                false,
                false
            )
        }
    }

    /**
     * Needs the mandatory INSTANT_CREDIT right and a contract type other than "CLA"; a missing
     * profile has a null type, which passes the second test.
     */
    private fun hasAccessInstantCredit() =
        accessRightManager.checkMandatoryAccessRight(AccessRight.INSTANT_CREDIT).hasAccess() && userSession.currentProfile?.contractType != "CLA"

    /**
     * Stores the view model before displaying, so later timeline and polling calls see it even
     * when no offer was shown.
     */
    private fun showTypeOfCreditView(
        view: CreditsContract.View,
        creditsSynthesisViewModel: CreditsSynthesisViewModel
    ) {
        this.creditsSynthesisViewModel = creditsSynthesisViewModel
        // When either flag is set, the no-credits layout is shown; otherwise the credits list is
        // shown.
        if (creditsSynthesisViewModel.shouldShowNoCreditsView || creditsSynthesisViewModel.shouldShowOverdraftsView) {
            view.displayNoCredits(creditsSynthesisViewModel)
        } else {
            view.displayCredits(creditsSynthesisViewModel)
        }
    }

    @VisibleForTesting
    fun onLoadPreconisationError(
        view: CreditsContract.View,
        creditsSynthesisViewModel: CreditsSynthesisViewModel
    ) {
        showTypeOfCreditView(view, creditsSynthesisViewModel)
    }

    /**
     * For a personal-credit offer the appointment query is skipped and eligibility is fixed at
     * false; otherwise the answer of the appointment query is used, and a failed query also gives
     * false.
     */
    override fun loadAppointmentEligibilityAndAvailability(
        text: String,
        amount: String,
        isRenewableType: Boolean,
        isDigiconso: Boolean
    ) {
        if (isDigiconso) {
            view?.displayPersonalCredit(
                RevolvingDetailViewModel(
                    isRenewableType = isRenewableType,
                    example = text,
                    hasAppointmentEligibility = false,
                    amount = amount
                )
            )
        } else {
            start(
                "access_client_task",
                appointmentDelegate.getAppointmentEligibilityAndAvailabilitySingle(
                    userSession.currentProfile?.contractNumber.orEmpty(),
                    userSession.currentProfile?.contractType.orEmpty()
                ),
                { view, isAvailable ->
                    view.displayPreOffer(
                        RevolvingDetailViewModel(
                            isRenewableType = isRenewableType,
                            example = text,
                            hasAppointmentEligibility = isAvailable,
                            amount = amount
                        )
                    )
                },
                OnError { view, _ ->
                    view.displayPreOffer(
                        RevolvingDetailViewModel(
                            isRenewableType = isRenewableType,
                            example = text,
                            hasAppointmentEligibility = false,
                            amount = amount
                        )
                    )
                })
        }
    }

    /**
     * isPro == false is strict, so a missing profile (null) does not grant the personal-credit
     * display.
     */
    private fun showDigiconsoPersonalCredit(): Boolean {
        return accessRightManager.checkGlobalAccessRight(AccessRight.DIGICONSO).hasAccess()
                && userSession.currentProfile?.isPro == false
    }

    // The last recommendation matching the offer wins
    private fun getPrecoAmountByOffer(
        listPreco: List<LoanRecommendationsQuery.LoanRecommendation?>?,
        offer: String
    ) = listPreco?.filter {
        // The null-safe String? equals extension drops null entries. The first detail's amount
        // goes through a string and is parsed back: 1500 becomes "1500" and then 1500.0, while a
        // missing amount becomes "" and then 0.0.
        it?.offer.equals(offer)
    }?.lastOrNull()?.details?.firstOrNull()?.amount?.toString().orEmpty().toDoubleOrNull() ?: 0.0

    /**
     * Uses the same availability rule as the own-loan queries, so the enrolment query runs again
     * here, separately from the LCL path.
     */
    private fun getAggregatedCreditsSingle(contractId: String): Single<AggregatedCreditsWrapper> {
        return getEnrolmentStatusSingle()
            .flatMap { accountEnrollmentStatusResponse ->
                val aggregationIsAvailable =
                    accessRightManager.checkGlobalAccessRight(AccessRight.AGGREGATION)
                        .hasAccess() && accountEnrollmentStatusResponse.getAccountEnrollmentStatus?.isEnrolled == true
                if (aggregationIsAvailable) {
                    // Both the connections query and the loans query with aggregated set to true
                    // must succeed. Any error becomes a WS_ERROR wrapper instead of failing the
                    // load, so the own credits can still be shown.
                    Single.zip(
                        aggregationRequest.getConnections(contractId),
                        loanRequest.getLoans(contractId, true),
                        { connections, loans -> AggregatedCreditsCombiner(accountEnrollmentStatusResponse)(connections, loans) }
                    ).onErrorReturnItem(
                        AggregatedCreditsWrapper(
                            loadResult = SynthesisLoadResult.WS_ERROR,
                            enrolmentResponse = accountEnrollmentStatusResponse
                        )
                    )
                } else {
                    // Without aggregation the wrapper holds only the enrolment answer and reports
                    // SUCCESS.
                    Single.just(
                        AggregatedCreditsWrapper(
                            loadResult = SynthesisLoadResult.SUCCESS,
                            enrolmentResponse = accountEnrollmentStatusResponse
                        )
                    )
                }
            }
    }

    /**
     * Never fails: an error is replaced by an answer with isEnrolled = true.
     */
    private fun getEnrolmentStatusSingle(): Single<AccountEnrollmentStatusQuery.Data> {
        return aggregationRequest.getAccountEnrollmentStatus(userSession.currentProfile?.contractNumber.orEmpty())
            .onErrorReturnItem(
                AccountEnrollmentStatusQuery.Data(
                    AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus(
                        isEnrolled = true
                    )
                )
            )
    }

    /**
     * The check runs only when the Completable is subscribed. A refused right throws a
     * GenericError with code 8 and the check's message, which onLoadCreditsError turns into a
     * feature-not-available view.
     */
    internal fun checkCreditEligibilitySingle(accessRight: AccessRight): Completable {
        return Completable.fromAction {
            val checkResult = accessRightManager.checkGlobalAccessRight(accessRight)
            if (!checkResult.hasAccess()) {
                throw GenericError(8, checkResult.message)
            }
        }
    }

    /**
     * An empty result is sent to the error handler with its own message, so the view treats "no
     * timeline" like a failed load.
     */
    override fun loadCreditsTimeline() {
        start(
            "LOAD_CREDIT_TIMELINE_TASK",
            getCreditTimelineSingle(),
            { view, viewModelsTimeline ->
                @Suppress("FoldInitializerAndIfAssignment")
                if (viewModelsTimeline.isEmpty()) {
                    onLoadCreditsTimelineError(
                        view,
                        Exception("Credits shouldn't be empty")
                    )
                } else {
                    onLoadCreditTimelineSuccess(
                        view,
                        viewModelsTimeline
                    )
                }
            },
            OnError(::onLoadCreditsTimelineError)
        )
    }

    /**
     * Collects the ids of every credit, across all banks, whose synchro status is PENDING_CONSENT.
     * The view is called only when at least one id was found.
     */
    override fun accountAggregatedClosed(synthesisBankVM: List<CreditsSynthesisViewModel>?) {
        val productIds = synthesisBankVM?.flatMap {
            (it.bankCreditViewModels.keys.asSequence()
                .mapNotNull { synthesis -> it.bankCreditViewModels[synthesis] }
                .flatten()
                .filter { productSynchroStatus ->
                    productSynchroStatus.synchroStatus == ProductSynchroStatus.PENDING_CONSENT
                }
                .map { id -> id.id!! }.toList()
                    )
        }
        if (!productIds.isNullOrEmpty()) {
            view?.creditsAccountFiltered(productIds)
        }
    }

    /**
     * The second argument is false, and both outcomes are ignored, so the view gets no feedback
     * from the deletion.
     */
    override fun deleteCreditsAccount(creditsAccountId: List<String>?) {
        start(
            "delete_aggreg_account_task",
            aggregRequest.deleteAccounts(creditsAccountId, false),
            { _, _ -> },
            OnError { _, _ -> }
        )
    }

    private fun onLoadCreditsTimelineError(view: CreditsContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.displayCreditsTimelineError(throwable)
    }

    /**
     * Caching the list on the view model lets the next getCreditTimelineSingle return it without
     * any request.
     */
    private fun onLoadCreditTimelineSuccess(
        view: CreditsContract.View,
        creditTimeline: List<CreditTimeLine>
    ) {
        creditsSynthesisViewModel?.creditTimeline = creditTimeline
        view.hideProgressDialog()
        view.displayCreditsTimeline(creditTimeline)
    }

    /**
     * A non-empty cached timeline is returned as is. Otherwise entries are built from the bank
     * credit map; with no view model this gives no entries, and the load ends up in the
     * empty-timeline error.
     */
    private fun getCreditTimelineSingle(): Single<List<CreditTimeLine>> {
        val currentCreditsSynthesisViewModel = creditsSynthesisViewModel
        return if (currentCreditsSynthesisViewModel?.creditTimeline?.isNotEmpty() == true
        ) {
            Single.just(currentCreditsSynthesisViewModel.creditTimeline)
        } else {
            // The filter keeps every type-2 entry and every non-LCL entry, and drops only LCL
            // entries of another type whose product code is "2883".
            Observable.fromIterable(
                CreditTimeLine.buildFromEntries(creditsSynthesisViewModel?.bankCreditViewModels?.entries)
                    .filter { creditTimeLine ->
                        creditTimeLine.type == 2
                                || !creditTimeLine.isLCL()
                                || creditTimeLine.productCode != "2883"
                    }
            )
                .concatMap { creditTimeLine ->
                    when {
                        // Type-2 entries are completed from the revolving loans query; the other
                        // entries from loan details, with isAggregated false for LCL entries and
                        // true for the rest.
                        creditTimeLine.type == 2 -> {
                            loanRequest.getRevolvingLoan(
                                userSession.currentProfile?.contractNumber.orEmpty()
                            )
                                .map { CreditTimelineRevolvingMapper(creditTimeLine)(it) }
                                .toObservable()
                        }
                        creditTimeLine.isLCL() -> {
                            loanRequest.getLoanDetails(
                                loanId = creditTimeLine.creditId.orEmpty(),
                                sourceCode = creditTimeLine.sourceCode.orEmpty(),
                                productCode = creditTimeLine.productCode.orEmpty(),
                                branch = creditTimeLine.branch.orEmpty(),
                                account = creditTimeLine.account.orEmpty(),
                                contractId = userSession.currentProfile?.contractNumber.orEmpty(),
                                isAggregated = false
                            )
                                .map { CreditTimelineLoanDetailsMapper(creditTimeLine)(it) }
                                .toObservable()
                        }
                        else -> {
                            loanRequest.getLoanDetails(
                                loanId = creditTimeLine.creditId.orEmpty(),
                                sourceCode = creditTimeLine.sourceCode.orEmpty(),
                                productCode = creditTimeLine.productCode.orEmpty(),
                                branch = creditTimeLine.branch.orEmpty(),
                                account = creditTimeLine.account.orEmpty(),
                                contractId = userSession.currentProfile?.contractNumber.orEmpty(),
                                isAggregated = true
                            )
                                .map { CreditTimelineLoanDetailsMapper(creditTimeLine)(it) }
                                .toObservable()
                        }
                    }.onErrorReturnItem(creditTimeLine)
                }
                .filter {
                    it.isDisplay()
                }
                .toList()
        }
    }

    private fun isProUser() = userSession.currentProfile?.isPro == true

    /**
     * Needs a non-professional profile and the RENEWABLE_LOAN_SYNTHESIS right; a missing profile
     * counts as non-professional here.
     */
    private fun hasRenewableEligibility() = !isProUser()
            && accessRightManager.checkGlobalAccessRight(AccessRight.RENEWABLE_LOAN_SYNTHESIS)
        .hasAccess()

    /**
     * Returns the cached timeline, or a new empty list when no load has set one.
     */
    fun getCreditTimeLineViewModel(): List<CreditTimeLine> {
        return creditsSynthesisViewModel?.creditTimeline ?: mutableListOf()
    }

    /***
     * Get list digiconso accounts
     * @param parcoursId ID parcours
     */
    override fun getAccounts(parcoursId: String) {
        // The progress dialog shown here is hidden again in onGetAccountsSuccess and in
        // onGetAccountsError.
        view?.showProgressDialog()
        start(
            "get_accounts_tag",
            digiconDelegate.getAccountCreditsSingle(this, userSession.currentProfile?.contractNumber),
            { view, result -> onGetAccountsSuccess(view, result, parcoursId) },
            OnError(::onGetAccountsError)
        )
    }

    @VisibleForTesting
    fun onGetAccountsSuccess(
        view: ChooserConsoCreditContract.ChooserConsoCreditView,
        result: EligibleDigiconsoAccountsQuery.Data,
        parcoursId: String
    ) {
        view.hideProgressDialog()
        // With exactly one eligible account the chooser is skipped and the token is requested at
        // once. Zero accounts shows an error. Any other count, and a missing list as well, goes to
        // the chooser list.
        when (result.getEligibleDigiconsoAccounts?.accounts?.size) {
            0 -> view.showError(null)
            1 -> callPostToken(
                DigiconsoAccountViewModel.build(
                    context, result.getEligibleDigiconsoAccounts?.accounts?.get(0)
                ), parcoursId
            )
            else -> view.displayAccounts(
                DigiconsoAccountViewModel.buildAccounts(
                    context,
                    result.getEligibleDigiconsoAccounts?.accounts
                ),
                parcoursId
            )
        }
    }

    @VisibleForTesting
    fun onGetAccountsError(
        view: ChooserConsoCreditContract.ChooserConsoCreditView,
        error: Throwable
    ) {
        view.hideProgressDialog()
        // An error whose message is exactly "NO_ACCESS" closes the dialog without showing
        // anything; a null message does not match, so that error is shown.
        if (!error.message.equals("NO_ACCESS")) {
            view.showError(error)
        }
    }

    /***
     * Call post token to load webview credits
     * @param viewModel Digiconso account viewModel
     * @param idParcours ID parcours
     */
    override fun callPostToken(viewModel: DigiconsoAccountViewModel, idParcours: String) {
        // The dialog is hidden in onTokenSuccess or onTokenError. The key-letter field joins the
        // account and the key letter into one string, and no offer id is sent.
        view?.showProgressDialog()
        postToken(
            DigiconsoData(
                idParcours,
                offerId = null,
                branch = viewModel.agenceGestion,
                creationBranch = viewModel.agency,
                account = viewModel.account,
                accountKeyLetter = viewModel.account + viewModel.keyLetter
            )
        )
    }

    private fun postToken(digiconsoData: DigiconsoData) {
        start(
            "post_token_tag",
            digiconDelegate.postTokenSingle(this, digiconsoData),
            { view, result -> onTokenSuccess(view, result) },
            OnError(::onTokenError)
        )
    }

    @VisibleForTesting
    fun onTokenSuccess(
        view: ChooserConsoCreditContract.ChooserConsoCreditView,
        result: DigiconsoSubscriptionRedirectInfosQuery.Data?
    ) {
        // Shows the web view only for a non-null result; its url and token may still be null and
        // are passed on unchanged.
        view.hideProgressDialog()
        val url = result?.getDigiconsoSubscriptionRedirectInfos?.digiconsoSubscription?.url
        val hmiToken = result?.getDigiconsoSubscriptionRedirectInfos?.digiconsoSubscription?.nniHmiToken

        result?.let {
            view.displayWebViewDigiconso(url, hmiToken)
        }
    }

    @VisibleForTesting
    fun onTokenError(
        view: ChooserConsoCreditContract.ChooserConsoCreditView,
        error: Throwable
    ) {
        view.hideProgressDialog()
        view.showErrorToken(error)
    }

    /**
     * Environment types 3 and 4 get the first address; every other value gets the second.
     */
    override fun getNeciUrl(): String {
        return when (wsConfiguration.environmentType) {
            3, 4 -> "https://espace-client.example/immobilier/simulation"
            else -> "https://rp-internal.example/immobilier/simulation"
        }
    }

    /**
     * The outer ?.let yields the authorisation id, or null when no credits are loaded, and that
     * null becomes "" in the success callback. The queue request is sent in every case. This form
     * of start takes the error handler first and a success action that receives only the view.
     */
    override fun preparePolling(synthesisBankViewModel: SynthesisBankViewModel) {
        creditsSynthesisViewModel?.bankCreditViewModels?.let {
            getAuthorisationId(
                synthesisBankViewModel = synthesisBankViewModel,
                bankCreditViewModels = it
            )
        }.let {
            start(
                "create_queue",
                aggregRequest.createQueueAndSynchronizeConnection(synthesisBankViewModel.connectionId),
                OnError { view, error ->
                    view.showNetworkError(error)
                },
                { view: CreditsContract.View ->
                    view.startManualSynchronizationAfterQueueCreated(
                        synthesisBankViewModel,
                        it ?: ""
                    )
                }
            )
        }
    }

    /**
     * Starts a synchronisation event for all banks through the injected manager.
     */
    override fun synchroBankAccounts(connectionId: String?) {
        synchroManager.startSynchro(ManualSynchroEvent.SynchroAllBank())
    }

    override fun loadCredentialsForSynchroRedirect(synthesisBankViewModel: SynthesisBankViewModel) {
        loadCredentials(synthesisBankViewModel)
    }

    /**
     * The progress dialog is shown once a view is attached; the dialog is hidden in both outcomes
     * of the credentials task.
     */
    fun loadCredentials(synthesisBankViewModel: SynthesisBankViewModel) {
        startOnViewAttached("") {
            it.showProgressDialog()
        }
        start(
            "LOAD_BANK_CREDENTIALS_TASK",
            getCreditBankCredentials(synthesisBankViewModel),
            { view, newBankViewModel ->
                onLoadCredentialsSuccess(view, newBankViewModel)
            },
            OnError(::onLoadCredentialsError)
        )
    }

    private fun onLoadCredentialsError(view: CreditsContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }

    /**
     * Only the authentication modes are copied into viewModelToUpdate; the view receives the whole
     * new bank view model.
     */
    private fun onLoadCredentialsSuccess(
        view: CreditsContract.View,
        newBankViewModel: BankViewModel
    ) {
        viewModelToUpdate?.authenticationModes = newBankViewModel.authenticationModes
        view.hideProgressDialog()
        view.newCredentialsForRedirectAuthentificationLoaded(newBankViewModel)

    }

    /**
     * Joins the bank returned by the server with the given view model and the bank entry from the
     * CMS aggregation cache, which may be absent.
     */
    private fun getCreditBankCredentials(bankViewModel: BankViewModel): Single<BankViewModel> {
        val coveredBank =
            cachesProvider.cmsCache.agregation.getBankById(bankViewModel.bankId)
        return aggregRequest.getBank(bankViewModel.bankId)
            .map { getBank ->
                BankViewModel.build(getBank, bankViewModel, coveredBank)
            }
    }

    /**
     * Banks are searched in map order. Connection ids are compared ignoring case and must both be
     * non-blank. The first non-blank id found is returned, and "" when none matches.
     */
    private fun getAuthorisationId(
        synthesisBankViewModel: SynthesisBankViewModel,
        bankCreditViewModels: Map<SynthesisBankViewModel, List<CreditViewModel>>

    ): String {
        bankCreditViewModels.keys.forEach {
            val alreadyStoredConnectionId = it.connectionId
            val creditConnectionId = synthesisBankViewModel.connectionId
            if (alreadyStoredConnectionId.isNotNullOrBlank() && creditConnectionId.isNotNullOrBlank()) {
                if (alreadyStoredConnectionId.equals(creditConnectionId, true)) {
                    val authId =
                        getAuthorisationIdForCredits(bankCreditViewModels[it], creditConnectionId)
                    if (authId.isNotNullOrBlank()) return authId
                }
            }
        }
        return ""
    }

    /**
     * Stops at the first credit whose connection id matches (ignoring case) and whose
     * authorisation id is non-blank; credits without a connection are skipped.
     */
    private fun getAuthorisationIdForCredits(
        synthesisCreditViewModel: List<CreditViewModel>?,
        bankConnectionId: String
    ): String {
        var authorisationId = ""
        synthesisCreditViewModel?.let { cards ->
            var counter = 0
            while (authorisationId.isEmpty() && counter < cards.size) {
                val synthesisBankViewModel = cards[counter]
                val connectionId =
                    synthesisBankViewModel.connection
                if (connectionId != null && bankConnectionId.equals(
                        connectionId.id,
                        true
                    )
                ) {
                    // The connection's own authorisation id (imported extension).
                    val id = connectionId.getAuthorisationId()
                    if (id != null && id.isNotNullOrBlank()) {
                        authorisationId = id
                    }
                }
                counter++
            }
        }
        return authorisationId
    }
}
