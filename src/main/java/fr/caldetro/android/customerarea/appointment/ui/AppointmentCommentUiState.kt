/*
 * Models the comment screen's states: loading, success, or an error holding an Exception.
 */
package fr.caldetro.android.customerarea.appointment.ui

sealed class AppointmentCommentUiState {
    object Loading : AppointmentCommentUiState()
    object Success : AppointmentCommentUiState()
    data class Error(val error: Exception) : AppointmentCommentUiState()
}
