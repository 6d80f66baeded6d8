/*
 * Runs the card opposition step after the user types on the keypad. launchCardOpposition sends the
 * encrypted keypad entry through launchBankCardOppositionFlow, turns each response into a
 * PasswordViewState with the converter, and publishes it on passwordViewState for the screen to
 * observe. Failures from the request become Error states, and a Success state first clears the
 * session's cached card synthesis. The converter is only set by injectComponent, so that must run
 * before launchCardOpposition is called.
 */
package fr.caldetro.android.customerarea.opposition.navigation.keypad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.opposition.LaunchOppositionData
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsOppositionQuery
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.emit
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class OppositionKeypadViewModel : BaseViewModel() {

    @Inject
    lateinit var converter: OppositionKeypadConverter

    private val _passwordViewState = MutableLiveData<PasswordViewState>()
    val passwordViewState: LiveData<PasswordViewState> = _passwordViewState

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * The request runs inside withLoading, so the loading state covers it from start to end.
     * createNewCard and data.cardContractId are used only by the converter, which picks the
     * resulting state.
     */
    fun launchCardOpposition(encryptedKeypad: String, data: LaunchOppositionData, createNewCard: Boolean): Job = launch {
        withLoading {
            launchBankCardOppositionFlow(encryptedKeypad, data)
                .catch {
                    // Only exceptions from the request flow reach this handler; an exception
                    // thrown later in map or collect is not caught here.
                    _passwordViewState.emit(PasswordViewState.Error(it))
                }
                .map {
                    converter.convertLaunchCardOppositionResult(it, data.cardContractId, createNewCard)
                }
                .collect {
                    // A successful opposition changes the cards, so the cached synthesis is dropped
                    if (it is PasswordViewState.Success) {
                        cachesProvider.sessionCache.cardsSynthesisCache.clearCache()
                    }
                    _passwordViewState.emit(it)
                }
        }
    }

    suspend fun launchBankCardOppositionFlow(keypad: String, data: LaunchOppositionData): Flow<GetBankCardsOppositionQuery.Data> =
        wsRequestManager.cardOppositionRequestApollo.launchBankCardOpposition(keypad,data)

    sealed class PasswordViewState {
        object OppositionError : PasswordViewState()
        data class Error(val error: Throwable) : PasswordViewState()
        data class Success(val type: Type, val cardContractId: String? = null) : PasswordViewState(), Serializable {
            enum class Type {
                SUCCESS_WITH_REFECTION,
                SUCCESS_WITHOUT_REFECTION,
                ERROR_ORDER_CARD,
                ERROR_CREATE_VIRTUAL_CARD,
                ERROR_CANCELED;

                companion object {
                    @JvmStatic
                    fun findType(type: String?): Type? {
                        Type.values()
                            .forEach {
                                if (it.name == type) {
                                    return it
                                }
                            }
                        return null
                    }
                }
            }
        }
    }
}
