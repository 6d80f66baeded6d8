/*
 * Loads appointment reasons and cancels appointments through injected collaborators, publishing
 * each stage as a TakeAppointmentUiState in one StateFlow. Both network calls emit a loading state
 * first, then a success or error state, so observers always see progress before the outcome. The
 * lateinit dependencies are only set by injectComponent, so calling fetch or cancel before it
 * throws. createAppointment is a pure mapping that never touches the state.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentReasonsModel
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentReasonsUseCase
import fr.caldetro.android.customerarea.appointment.domain.ReasonModel
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import fr.caldetro.android.customerarea.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TakeAppointmentViewModel : BaseViewModel() {

    @Inject
    lateinit var advisorRepository: AdvisorRepository

    @Inject
    lateinit var getAppointmentReasonsUseCase: GetAppointmentReasonsUseCase

    /**
     * Starts as Loading; nullable because resetUiState uses null to mean there is no state to
     * render.
     */
    private val _uiState = MutableStateFlow<TakeAppointmentUiState?>(TakeAppointmentUiState.Loading)
    val uiState: StateFlow<TakeAppointmentUiState?> = _uiState.asStateFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * A missing profile yields an empty contract type rather than failing; any Exception becomes
     * an Error state, and the returned Job lets callers cancel or join.
     */
    fun fetchAppointmentReasons(wsagdContext: String): Job = launch {
        _uiState.emit(TakeAppointmentUiState.Loading)
        try {
            val contractType = userSession.currentProfile?.contractType.orEmpty()
            val appointmentReasonsModel: AppointmentReasonsModel =
                getAppointmentReasonsUseCase(wsagdContext, contractType)
            _uiState.emit(TakeAppointmentUiState.Success(appointmentReasonsModel))
        } catch (e: Exception) {
            _uiState.emit(TakeAppointmentUiState.Error(e))
        }
    }

    /**
     * Uses CancelAppointment-specific states, so observers of the shared flow can tell
     * cancellation apart from reason loading.
     */
    fun cancelAppointment(wsagdContext: String, appointmentIndex: Int): Job = launch {
        _uiState.emit(TakeAppointmentUiState.CancelAppointmentLoading)
        try {
            val contractNumber = userSession.currentProfile?.contractNumber.orEmpty()
            advisorRepository.cancelAppointment(wsagdContext, contractNumber, appointmentIndex)
            _uiState.emit(TakeAppointmentUiState.AppointmentDeleted)
        } catch (e: Exception) {
            _uiState.emit(TakeAppointmentUiState.CancelAppointmentError(e))
        }
    }

    /**
     * Clears the state after 500 ms, so any emission landing inside that window is overwritten by
     * null.
     */
    fun resetUiState() {
        launch {
            delay(500)
            _uiState.value = null
        }
    }

    /**
     * Converts the codes with toFloat, so 12 becomes 12.0.
     */
    fun createAppointment(wsagdContext: String, reasonModel: ReasonModel): AppointmentModel {
        return AppointmentModel().apply {
            nature = reasonModel.natureLabel
            natureCode = reasonModel.natureCode.toFloat()
            reason = reasonModel.reasonLabel
            reasonCode = reasonModel.reasonCode.toFloat()
            this.wsagdContext = wsagdContext
        }
    }

}
