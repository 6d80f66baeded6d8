/*
 * Picks which SOS card screen to show and publishes it as LiveData state. With no card detail, or
 * when the opposition eligibility request fails or the card is not opposable, it emits the
 * card-list state. Otherwise it emits the opposition state, which carries whether a new card can
 * be issued. Missing index and market values fall back to the injected preferences, so injection
 * must run before either emit method.
 */
package fr.caldetro.android.customerarea.soscards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardListPreferences
import fr.caldetro.android.customerarea.core.common.preferences.SOSCardSelectedPreferences
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.emit
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class SOSCardsViewModel : BaseViewModel() {

    /**
     * Both states carry the card index and market flag, taken from the arguments or from
     * preferences.
     */
    sealed class State {
        data class ShowCardListState(
            val index: Int,
            val isProMarket: Boolean,
            val showSosCardList: Boolean
        ): State()
        data class ShowOppositionCardState(
            val index: Int,
            val isProMarket: Boolean,
            val isEligibleNewCard: Boolean
        ): State()
    }

    @Inject
    lateinit var sosCardListPreferences: SOSCardListPreferences
    @Inject
    lateinit var sosCardSelectedPreferences: SOSCardSelectedPreferences

    /**
     * Written only through the two emit helpers; observers read it through uiState.
     */
    private val _uiState = MutableLiveData<State>()
    val uiState: LiveData<State> = _uiState

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * The work runs inside withLoading. For example, isOpposable true with isEligibleNewCard null
     * gives ShowOppositionCardState with isEligibleNewCard false.
     */
    fun onViewLoaded(index: Int?, isProMarket: Boolean?, viewModel: CardDetailViewModel?) = launch {
        withLoading {
                if (viewModel == null) {
                    emitShowCardListState(index, isProMarket)
                } else {
                    wsRequestManager.getCardOppositionRequestApollo()
                        .getBankCardsOppositionEligibility(viewModel.id)
                        .catch { emitShowCardListState(index, isProMarket) }
                        .collect { data ->
                            data.getBankCardsOppositionEligibility?.isOpposable?.takeIf { it }
                                ?.let {
                                    // Reached only when isOpposable is exactly true; a null or
                                    // false value falls through to the elvis branch and shows the
                                    // card list.
                                    emitShowOppositionCardState(index, isProMarket, data.getBankCardsOppositionEligibility?.isEligibleNewCard)
                                } ?: emitShowCardListState(index, isProMarket)
                        }
                }
            }
    }

    /**
     * Each null argument is replaced by its stored preference, and showSosCardList is always read
     * from the list preference.
     */
    suspend fun emitShowCardListState(index: Int?, isProMarket: Boolean?) = _uiState.emit(
        State.ShowCardListState(
            index = index ?: sosCardSelectedPreferences.cardSelected,
            isProMarket = isProMarket ?: sosCardSelectedPreferences.isMarketPro,
            showSosCardList = sosCardListPreferences.isChooseCardListAlreadyDisplayed
        )
    )

    /**
     * A null isEligibleNewCard becomes false.
     */
    suspend fun emitShowOppositionCardState(index: Int?, isProMarket: Boolean?, isEligibleNewCard: Boolean?) = _uiState.emit(
        State.ShowOppositionCardState(
            index = index ?: sosCardSelectedPreferences.cardSelected,
            isProMarket = isProMarket ?: sosCardSelectedPreferences.isMarketPro,
            isEligibleNewCard = isEligibleNewCard ?: false
        )
    )
}
