/*
 * Tracks the appointment confirmation screen's state in a StateFlow that starts as Loading.
 * isWebexInstalled switches it to Success holding whether the Webex meetings app is installed.
 * terminateWithGettingAppointmentAccess then adds a nested Loading, Success or Error sub-state
 * while appointment access is fetched. It has to be called after isWebexInstalled, because it does
 * nothing until the state is Success. Both injected dependencies are filled in by injectComponent.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAccessUseCase
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import fr.caldetro.android.customerarea.helpers.IntentHelper
import fr.caldetro.android.customerarea.ui.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TakeAppointmentConfirmViewModel : BaseViewModel() {
    @Inject
    lateinit var advisorRepository: AdvisorRepository

    @Inject
    lateinit var getAppointmentAccess: GetAppointmentAccessUseCase

    /**
     * Stays Loading until isWebexInstalled emits, and terminateWithGettingAppointmentAccess is a
     * no-op for as long as it does.
     */
    private val _uiState = MutableStateFlow<TakeAppointmentConfirmUiState>(
        TakeAppointmentConfirmUiState.Loading
    )
    val uiState = _uiState.asStateFlow()

    public override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Each call replaces the whole state with a new Success built only from the installed check.
     */
    fun isWebexInstalled() = launch {
        _uiState.emit(
            TakeAppointmentConfirmUiState.Success(
                IntentHelper.isApplicationInstalled(context, WEBEX_PACKAGE_NAME)
            )
        )
    }

    fun terminateWithGettingAppointmentAccess() {
        // The Success snapshot is taken once, before launching, and all three emissions copy from
        // it, so any state change made meanwhile is overwritten.
        val uiState = (uiState.value as? TakeAppointmentConfirmUiState.Success) ?: return
        launch {
            _uiState.emit(
                uiState.copy(terminateConfirmUiState = TerminateConfirmUiState.Loading)
            )
            try {
                _uiState.emit(
                    uiState.copy(
                        terminateConfirmUiState = TerminateConfirmUiState.Success(
                            getAppointmentAccess()
                        )
                    )
                )
            } catch (exception: java.lang.Exception) {
                // The failure is logged and then shown as an Error sub-state, with the rest of the
                // Success state kept.
                GlobalLogger.log(exception)
                _uiState.emit(
                    uiState.copy(
                        terminateConfirmUiState = TerminateConfirmUiState.Error(
                            exception
                        )
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Android package name given to IntentHelper to check whether the app is installed.
         */
        const val WEBEX_PACKAGE_NAME = "com.cisco.webex.meetings"
    }
}
