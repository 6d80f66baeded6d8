/*
 * Turns an already loaded AppointmentReasonsModel into screen state without fetching anything.
 * State starts as Loading. Each call launches a coroutine that emits either the list of nature
 * labels or the reasons matching one nature into a StateFlow that the UI observes.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.appointment.domain.AppointmentReasonsModel
import fr.caldetro.android.customerarea.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AppointmentReasonsViewModel : BaseViewModel() {

    /**
     * StateFlow keeps only the latest value and skips an emission equal to the current one.
     */
    private val _uiState = MutableStateFlow<AppointmentReasonsUiState>(AppointmentReasonsUiState.Loading)
    val uiState: StateFlow<AppointmentReasonsUiState> = _uiState.asStateFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun fetchReasonList(appointmentReasons: AppointmentReasonsModel): Job = launch {
        // distinct keeps the order of first appearance. For example, labels A, B, A give [A, B].
        _uiState.emit(AppointmentReasonsUiState.SuccessReason(appointmentReasons.reasons.map {
            it.natureLabel }.distinct()))
    }

    fun fetchPreciseReasonList(appointmentReasons: AppointmentReasonsModel,
                               appointmentNature: String): Job = launch {
        // Matching on natureLabel is exact and case-sensitive, so an unknown nature emits an empty
        // list rather than staying in Loading.
        _uiState.emit(AppointmentReasonsUiState.SuccessPreciseReason(appointmentReasons.reasons.
            filter { it.natureLabel == appointmentNature }.distinct()))
    }
}
