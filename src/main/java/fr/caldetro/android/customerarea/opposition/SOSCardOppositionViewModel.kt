/*
 * Decides whether the user may use card opposition, and exposes cached card details for it.
 * checkAccess runs the global access-right check for OPPO_CARD inside the base view model's
 * loading wrapper. It then publishes either AuthorizedState or an ErrorState carrying the check's
 * message through uiState. getOppositionData is separate and synchronous: it only reads the
 * session cache and makes no request.
 */
package fr.caldetro.android.customerarea.opposition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.requests.card.GetCardDetailsQuery
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.emit

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SOSCardOppositionViewModel : BaseViewModel() {

    private val _uiState = MutableLiveData<State>()
    val uiState: LiveData<State> = _uiState

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun checkAccess(): Job = launch {
        withLoading {
            val accessResult = accessRightManager.checkGlobalAccessRight(AccessRight.OPPO_CARD)
            if (accessResult.hasAccess()) {
                _uiState.emit(State.AuthorizedState)
            } else {
                // A null message becomes an empty string, so observers always receive a non-null
                // error text.
                _uiState.emit(State.ErrorState(accessResult.message.orEmpty()))
            }
        }
    }

    /**
     * Yields null when the cache returns no response for this id, thanks to the safe call.
     */
    fun getOppositionData(cardId: String?): GetCardDetailsQuery.GetCardDetails? =
        cachesProvider.sessionCache.cardsSynthesisCache.getCardDetailResponse(cardId)?.getCardDetails

    sealed class State {
        object AuthorizedState : State()
        data class ErrorState(val error: String) : State()
    }
}
