/*
 * Builds the operation list for a deferred-debit card by overriding the loading hook of the shared
 * operations presenter. cardDelayedViewModel and the session's current profile must be set before
 * loading. The card id and contract number drive the transaction request, and the card's type and
 * displayed amount shape the resulting list.
 */
package fr.caldetro.android.customerarea.cards

import android.content.Intent

import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.OperationsAbstractPresenter
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationListViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel

import io.reactivex.Single

class CardOperationsPresenter : OperationsAbstractPresenter() {
    /**
     * Read again inside the map step, so the type and amount used are whatever this field holds
     * when the response arrives.
     */
    var cardDelayedViewModel: CardDelayedViewModel? = null
    var accountViewModel: SynthesisAccountViewModel? = null
    var idCardOperations = ""

    override fun getOperationObservable(): Single<OperationListViewModel> {
        val id = cardDelayedViewModel?.id
        val contractNumber = userSession.currentProfile?.contractNumber

        // When either the card id or the contract number is null, no request is made and the
        // Single fails with GeneralErrorException.
        return if (id != null && contractNumber != null) {
            cardTransactionRequest.getCardTransactions(id, contractNumber, 0)
                .map { datas ->
                    OperationListViewModel.buildNewCardOperations(
                        context,
                        cardDelayedViewModel?.type,
                        cardDelayedViewModel?.displayedAmount,
                        datas
                    )
                }
                .doOnSuccess {
                    // Fetch the card's outstanding amounts when the loaded operations call for it
                    if (shouldGetCardIncurs(it)) {
                        getCardIncurs(id, 0)
                    }
                }
        } else
            Single.error(GeneralErrorException())
    }

    override fun deleteBank(connectionId: String) {
    }

    override fun loadBankCreditsAndSavingsInsurances(intent: Intent, isComeFromSavingAccount: Boolean) {

    }
}
