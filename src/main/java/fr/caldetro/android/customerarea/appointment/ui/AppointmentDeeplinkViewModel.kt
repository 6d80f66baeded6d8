/*
 * Turns an appointment deeplink into screen state. checkAccess checks the global appointment
 * access right, then loads appointment access, then works out a redirection from that access and
 * the deeplink's type and reason. Each stage is published through uiState. Both use cases are
 * field-injected lateinit properties, so injectComponent must have run before checkAccess.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAccessUseCase
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentDeeplinkRedirectionUseCase
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AppointmentDeeplinkViewModel : BaseViewModel() {
    @Inject
    lateinit var getAppointmentAccess: GetAppointmentAccessUseCase

    @Inject
    lateinit var getAppointmentDeeplinkRedirection: GetAppointmentDeeplinkRedirectionUseCase

    /**
     * Starts at Loading so collectors see a state before checkAccess runs; only this class writes
     * it, and others read uiState.
     */
    private val _uiState = MutableStateFlow<AppointmentDeeplinkUiState>(AppointmentDeeplinkUiState.Loading)
    val uiState: StateFlow<AppointmentDeeplinkUiState> = _uiState.asStateFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun checkAccess(type: Double?, reason: Double?) {
        launch {
            // Resets to Loading on every call, so repeating the check does not leave an earlier
            // NoAccess, Error or Success showing.
            _uiState.emit(AppointmentDeeplinkUiState.Loading)

            val accessRightResult = accessRightManager.checkGlobalAccessRight(AccessRight.APPOINTMENT)
            // Without the right, the flow stops with the check's message and neither use case is
            // called.
            if (!accessRightResult.hasAccess()) {
                _uiState.emit(AppointmentDeeplinkUiState.NoAccess(accessRightResult.message))
                return@launch
            }

            val access = try {
                getAppointmentAccess()
            } catch (throwable: Exception) {
                GlobalLogger.log(throwable)
                _uiState.emit(AppointmentDeeplinkUiState.Error(throwable))
                return@launch
            }

            // type and reason are passed on as received, null included.
            val redirection = getAppointmentDeeplinkRedirection(access, type, reason)
            _uiState.emit(AppointmentDeeplinkUiState.Success(access, redirection))
        }
    }
}
