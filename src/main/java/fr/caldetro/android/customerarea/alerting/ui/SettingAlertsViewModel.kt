/*
 * Runs an alert-preference update and publishes its progress as SettingAlertsUiState through a
 * read-only StateFlow. fetchContent launches a coroutine that emits Loading, calls the injected
 * use case with the given input, clears the use case cache, then emits Success or Error. The use
 * case is a lateinit field filled by injectComponent, so injection has to happen before
 * fetchContent is called.
 */
package fr.caldetro.android.customerarea.alerting.ui

import fr.caldetro.android.customerarea.alerting.domain.GetAlertPreferencesUseCase
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.type.PreferenceInput
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.Consumable.Companion.asConsumable

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingAlertsViewModel : BaseViewModel() {
    @Inject
    lateinit var getAlertPreferences: GetAlertPreferencesUseCase

    /**
     * Starts at RequestNotSend so observers can tell that no request has been made yet. Only this
     * class writes to it.
     */
    private val _uiState =
        MutableStateFlow<SettingAlertsUiState>(SettingAlertsUiState.RequestNotSend)
    val uiState: StateFlow<SettingAlertsUiState> = _uiState.asStateFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun fetchContent(
        preferenceInput: PreferenceInput
    ) {
        launch {
            _uiState.emit(SettingAlertsUiState.Loading)
            try {
                getAlertPreferences.invoke(preferenceInput)
                    .let {
                        // The cache is cleared only after invoke returns. If invoke throws, the
                        // cache is left as it was.
                        getAlertPreferences.clearCache()
                        _uiState.emit(
                            SettingAlertsUiState.Success(
                                model = it.asConsumable(),
                                isActive = preferenceInput.isActive
                            )
                        )
                    }
            } catch (exception: Exception) {
                // Any Exception from the call or from clearing the cache ends in Error. The state
                // is not reset to RequestNotSend afterwards.
                _uiState.emit(SettingAlertsUiState.Error(throwable = exception))
            }
        }
    }

}
