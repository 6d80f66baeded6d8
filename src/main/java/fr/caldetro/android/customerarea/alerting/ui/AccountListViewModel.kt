/*
 * Loads alert preferences through the injected use case, called with no argument. Each step is
 * published as an AccountListUiState on a read-only StateFlow that starts at Loading. The lateinit
 * use case is set only by injectComponent, so injection must run before fetchContent.
 */
package fr.caldetro.android.customerarea.alerting.ui

import fr.caldetro.android.customerarea.alerting.domain.GetAlertPreferencesUseCase
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.Consumable.Companion.asConsumable

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AccountListViewModel : BaseViewModel() {

    @Inject
    lateinit var getAlertPreferences: GetAlertPreferencesUseCase
    private val _uiState: MutableStateFlow<AccountListUiState> =
        MutableStateFlow(AccountListUiState.Loading)
    val uiState: StateFlow<AccountListUiState> = _uiState.asStateFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun fetchContent() {
        launch {
            // Loading is emitted again so that a repeated fetch clears the previous Success or
            // Error.
            _uiState.emit(AccountListUiState.Loading)
            val model = try {
                getAlertPreferences()
            } catch (e: Exception) {
                _uiState.emit(AccountListUiState.Error(e))
                return@launch
            }
            _uiState.emit(AccountListUiState.Success(model.asConsumable()))
        }
    }
}
