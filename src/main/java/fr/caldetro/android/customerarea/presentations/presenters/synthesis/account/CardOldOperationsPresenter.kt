/*
 * Loads the operation list of a deferred card for the shared operations flow in
 * OperationsAbstractPresenter. getOperationObservable chooses the source from
 * specificPreviousOperationCall. One source is a card transactions query keyed by card id and
 * contract number. The other is an account request keyed by the account's web-service params and
 * the card's contract number. cardDelayedViewModel, and accountViewModel for the second path, must
 * be set before subscribing, or the Single fails with GeneralErrorException. After the
 * transactions query succeeds, the presenter either fetches card incurs for the histogram or hides
 * the histogram button.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account

import android.content.Intent

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.models.operations.CardOldOperationsResponse
import fr.caldetro.android.customerarea.core.network.models.operations.OldCardDelayed
import fr.caldetro.android.customerarea.core.network.requests.account.AccountLclRequest
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.CardTransactionsQuery
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationListViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.HistogramIncursViewModel
import fr.caldetro.simba.histogram.HistogramAverageViewModel

import io.reactivex.Single

class CardOldOperationsPresenter : OperationsAbstractPresenter() {

    companion object

    /**
     * Supplies the web-service params for the older operations request and the isLcl flag checked
     * before incurs are fetched.
     */
    var accountViewModel: SynthesisAccountViewModel? = null

    var cardDelayedViewModel: CardDelayedViewModel? = null

    /**
     * When true, operations come from getLCLCardOldOperations; otherwise they come from
     * getCardOperations.
     */
    var specificPreviousOperationCall: Boolean = false

    /**
     * Read from wsRequestManager when the presenter is constructed; because it is a var, it can be
     * replaced afterwards.
     */
    var accountRequest: AccountLclRequest = wsRequestManager.accountLclRequest

    override fun loadBankCreditsAndSavingsInsurances(intent: Intent, isComeFromSavingAccount: Boolean) {
        // Nothing to do
    }

    override fun deleteBank(connectionId: String) {
        // Nothing to do
    }

    override fun getOperationObservable(): Single<OperationListViewModel> {
        return if (specificPreviousOperationCall) getLCLCardOldOperations() else getCardOperations()
    }

    fun getCardOperations(): Single<OperationListViewModel> {
        val cardId: String? = this.cardDelayedViewModel?.id
        val contractNumber: String? = userSession.currentProfile?.contractNumber
        // Both identifiers are required by the query, so a missing card id or a missing profile
        // contract number fails immediately instead of sending a request.
        return if (cardId == null || contractNumber == null) {
            Single.error(GeneralErrorException())
        } else {
            return cardTransactionRequest.getCardTransactions(cardId, contractNumber, 1)
                    .map { datas: CardTransactionsQuery.Data ->
                        cardDelayedViewModel?.displayedAmount = ""
                        OperationListViewModel.buildNewCardOperations(
                                context,
                                cardDelayedViewModel?.type,
                                cardDelayedViewModel?.displayedAmount,
                                datas)
                    }
                    .doOnSuccess {
                        // This runs as a side effect on success: the incurs fetch or the hiding of
                        // the button does not change the emitted operation list.
                        if (shouldGetCardIncurs(it)) {
                            getCardIncurs(cardId = cardId, previousMonth = 1)
                        } else {
                            hideDisplayHistogramButton()
                        }
                    }
        }
    }

    fun getLCLCardOldOperations(): Single<OperationListViewModel> {
        // Every step is null-checked: a null accountViewModel, wsParams, cardDelayedViewModel or
        // card contract number falls through to the GeneralErrorException at the end.
        return accountViewModel
                ?.wsParams
                ?.let { wsParams ->
                    cardDelayedViewModel?.let { cardDelayedViewModel ->
                        cardDelayedViewModel.contractNumber?.let { cardCode ->
                            accountRequest
                                    .getLclCardOldOperations(
                                            wsParams,
                                            cardCode,
                                            isProProfile()
                                    )
                                    .map {
                                        // The response is rebuilt with only the operations and the
                                        // card contract number, with amount and sign left blank,
                                        // so the list shows no card total.
                                        OperationListViewModel.buildCardOperations(
                                                context,
                                                this@CardOldOperationsPresenter.cardDelayedViewModel?.type,
                                                CardOldOperationsResponse(
                                                        operationList = it.operationList,
                                                        card = OldCardDelayed(
                                                                contractNumber = it.card?.contractNumber,
                                                                amount = "",
                                                                sign = "")))
                                    }
                        }
                    }
                }
                ?: Single.error(GeneralErrorException())
    }

    fun isProProfile(): Boolean {
        val currentProfile = userSession.currentProfile
        // A null profile counts as non-professional, so the flag passed to the request is false.
        return (currentProfile != null && currentProfile.isPro)
    }

    override fun getHistogramCurrentPosition(items: List<HistogramIncursViewModel>): Int {
        // The histogram always opens on the first item.
        return 0
    }

    override fun getHistogramIncursAverage(items: List<HistogramIncursViewModel>, currentPosition: Int) =
        if (items.isEmpty()) HistogramAverageViewModel(value = 0f)
        else {
            // An empty list never reaches this branch, so the division below never divides by
            // zero.
            val totalAmount = items.map(HistogramIncursViewModel::value).sum()
            // Plain mean of all item values: three items worth 10, 20 and 30 sum to 60 and give
            // 20.
            val chartAverage = totalAmount / items.size

            // The label uses the month of the first item
            val mainAverageDateMonth =
                DateHelper.getDateStringFromToPattern(
                    items[0].fullDate,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'+'ssss",
                    "MMM")

            // The caption reuses the month that was parsed from the first item's date.
            HistogramAverageViewModel(
                    value = chartAverage,
                    caption = context.getString(R.string.average_on_month, mainAverageDateMonth))
        }

    /**
     * Card incurs are only fetched for LCL accounts
     * @param operationListViewModel OperationListViewModel
     * @return Boolean
     */
    override fun shouldGetCardIncurs(operationListViewModel: OperationListViewModel) =
            super.shouldGetCardIncurs(operationListViewModel) && accountViewModel?.isLcl == true
}
