/*
 * Books an appointment through the injected use cases and publishes each step as a state flow that
 * observers read through uiState. In edit mode it first deletes the existing appointment and books
 * the new one only if the delete returns true. The use case fields are lateinit and filled by
 * injectComponent, so reading them before injection throws UninitializedPropertyAccessException.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.BookAppointmentUseCase
import fr.caldetro.android.customerarea.appointment.domain.DeleteAppointmentUseCase
import fr.caldetro.android.customerarea.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TakeAppointmentSummaryViewModel: BaseViewModel() {

    companion object {
        const val NULL_CREATE_APPOINTMENT_ERROR = "CreateAppointment should not be null"
    }

    @Inject
    lateinit var bookAppointmentUseCase: BookAppointmentUseCase

    @Inject
    lateinit var deleteAppointmentUseCase: DeleteAppointmentUseCase

    /**
     * Starts at RequestNotSend; bookAppointment moves it to Loading, then to Success or Error.
     */
    private val _uiState = MutableStateFlow<BookAppointmentUiState>(BookAppointmentUiState.RequestNotSend)
    val uiState: StateFlow<BookAppointmentUiState> = _uiState.asStateFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Each call launches a separate coroutine and returns its Job.
     */
    fun bookAppointment(wsagdContext: String, appointmentModel: AppointmentModel): Job = launch {
        _uiState.emit(BookAppointmentUiState.Loading)
        try {
            // In edit appointment mode, we first need to cancel the appointment (only if the cancelling worked, we post the new one)
            if (appointmentModel.editAppointment) {
                val isHidden = deleteAppointmentUseCase.invoke(wsagdContext, appointmentModel.appointmentIndex)
                // A false result from the delete ends the run with the same error message as a
                // failed booking.
                if (!isHidden) {
                    _uiState.emit(BookAppointmentUiState.Error(Throwable(NULL_CREATE_APPOINTMENT_ERROR)))
                    return@launch
                }
            }

            // A null booking result becomes an Error rather than a Success.
            bookAppointmentUseCase.invoke(wsagdContext, appointmentModel)?.let {
                _uiState.emit(BookAppointmentUiState.Success(it))
            } ?: _uiState.emit(BookAppointmentUiState.Error(Throwable(NULL_CREATE_APPOINTMENT_ERROR)))
        } catch (e: Exception) {
            // Exceptions from either use case surface as Error carrying the original exception.
            _uiState.emit(BookAppointmentUiState.Error(e))
        }
    }
}
