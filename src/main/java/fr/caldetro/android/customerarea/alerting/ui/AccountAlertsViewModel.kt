/*
 * Loads alert preferences for one account, identified by its external id, through the injected use
 * case. Each step is published as an AccountAlertsUiState on a read-only StateFlow that starts at
 * Loading. The use case is a lateinit field set only by injectComponent, so fetchContent fails if
 * injection has not run first.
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

class AccountAlertsViewModel : BaseViewModel() {
    @Inject
    lateinit var getAlertPreferences: GetAlertPreferencesUseCase
    private val _uiState: MutableStateFlow<AccountAlertsUiState> =
        MutableStateFlow(AccountAlertsUiState.Loading)
    val uiState: StateFlow<AccountAlertsUiState> = _uiState.asStateFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun fetchContent(externalId: String) {
        launch {
            // Loading is emitted again so that a repeated fetch replaces the previous Success or
            // Error before the new result arrives.
            _uiState.emit(AccountAlertsUiState.Loading)
            val model = try {
                getAlertPreferences(externalId)
            } catch (e: Exception) {
                _uiState.emit(AccountAlertsUiState.Error(e))
                return@launch
            }
            _uiState.emit(AccountAlertsUiState.Success(model.asConsumable()))
        }
    }
}
