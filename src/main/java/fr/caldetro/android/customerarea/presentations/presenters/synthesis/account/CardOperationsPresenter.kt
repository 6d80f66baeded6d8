/*
 * Supplies the operation list for one card to the flow inherited from OperationsAbstractPresenter.
 * It fetches the card's transactions, maps them to an OperationListViewModel, and then either
 * loads card incurs or hides the histogram button. cardDelayedViewModel must be set before the
 * stream is requested, and accountViewModel before incurs can load. Bank deletion and credit or
 * savings loading do nothing here.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account

import android.content.Intent

import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationListViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel

import io.reactivex.Single

class CardOperationsPresenter : OperationsAbstractPresenter() {

    /**
     * Set to true when the card transaction stream fails; only the getter is public, and nothing
     * in this class sets it back to false.
     */
    var specificPreviousOperationCall: Boolean = false
        private set
    var accountViewModel: SynthesisAccountViewModel? = null
    var cardDelayedViewModel: CardDelayedViewModel? = null

    /**
     * Needs both a card id and the current profile's contract number; if either is null, the
     * returned Single errors with GeneralErrorException and no request is made.
     */
    override fun getOperationObservable(): Single<OperationListViewModel> {
        val cardViewModel = cardDelayedViewModel
        val cardId = cardViewModel?.id
        val profileContractNumber = userSession.currentProfile?.contractNumber
        return if (cardId != null && profileContractNumber != null) {
            cardTransactionRequest
                    .getCardTransactions(cardId, profileContractNumber, 0)
                    .map {
                        // Type and amount are read from the field again at map time, not from the
                        // cardViewModel snapshot, so a reassignment after the request starts
                        // changes them.
                        OperationListViewModel.buildNewCardOperations(
                                context,
                                cardDelayedViewModel?.type,
                                cardDelayedViewModel?.displayedAmount,
                                it)
                    }
                    .doOnSuccess {
                        // Runs before the subscriber receives the list, and requests incurs with
                        // the same card id as the transaction call.
                        if (shouldGetCardIncurs(it)) {
                            getCardIncurs(cardId, 0)
                        } else {
                            // No card incurs to load: hide the histogram button
                            hideDisplayHistogramButton()
                        }
                    }
                    .doOnError {
                        specificPreviousOperationCall = true
                    }
        } else {
            Single.error(GeneralErrorException())
        }
    }

    override fun loadBankCreditsAndSavingsInsurances(intent: Intent, isComeFromSavingAccount: Boolean) = Unit

    override fun deleteBank(connectionId: String): Unit = Unit

    /**
     * Adds a second condition to the inherited check: a null accountViewModel or an isLcl that is
     * not true gives false, so the histogram button is hidden.
     */
    override fun shouldGetCardIncurs(operationListViewModel: OperationListViewModel) = super.shouldGetCardIncurs(operationListViewModel) && accountViewModel?.isLcl == true
}
