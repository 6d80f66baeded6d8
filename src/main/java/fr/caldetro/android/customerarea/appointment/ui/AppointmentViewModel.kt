/*
 * Holds the state for an appointment list screen and an appointment detail screen. It loads up to
 * five appointments from the repository, formats dates, times and place codes for display, and
 * runs cancellation and comment edits through injected use cases. The listing and detail states
 * live in StateFlows, which keep their latest value. Comment-edit progress goes through a
 * SharedFlow that replays nothing. Cancelling and editing only change the detail state once
 * setAppointment has put a Success there. A successful cancellation replaces the listing with
 * InvalidList.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.content.Context
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel
import fr.caldetro.android.customerarea.appointment.domain.DeleteAppointmentUseCase
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAccessUseCase
import fr.caldetro.android.customerarea.appointment.domain.ModifyAppointmentCommentUseCase
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.common.utils.capitalize
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentsQuery
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.DateTimeUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * [BaseViewModel] to handle the appointments list and their details
 */
class AppointmentViewModel : BaseViewModel() {

    /**
     * The four dependencies are lateinit fields filled by injectComponent, and reading any of them
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appointmentRepository: AdvisorRepository

    @Inject
    lateinit var getAppointmentAccess: GetAppointmentAccessUseCase

    @Inject
    lateinit var deleteAppointment: DeleteAppointmentUseCase

    @Inject
    lateinit var modifyAppointmentComment: ModifyAppointmentCommentUseCase

    /**
     * [StateFlow] to expose the current [AppointmentListingUiState] to the UI
     */
    private val _appointmentListingUiState: MutableStateFlow<AppointmentListingUiState> = MutableStateFlow(AppointmentListingUiState.Loading)
    /**
     * Starts as Loading, so the list screen shows progress until the first fetch ends with
     * EmptyList, AppointmentList or Error.
     */
    val appointmentListingUiState: StateFlow<AppointmentListingUiState> = _appointmentListingUiState.asStateFlow()

    /**
     * [StateFlow] to expose the current [AppointmentDetailsUiState] to the UI
     */
    private val _appointmentDetailsUiState: MutableStateFlow<AppointmentDetailsUiState> = MutableStateFlow(AppointmentDetailsUiState.Loading)
    /**
     * Stays Loading until setAppointment puts a Success here; cancelAppointment and
     * consumeAppointmentDeletion do nothing before that.
     */
    val appointmentDetailsUiState: StateFlow<AppointmentDetailsUiState> = _appointmentDetailsUiState.asStateFlow()

    /**
     * [SharedFlow] to expose the state of the modification of the appointment comment to the UI
     */
    private val _appointmentCommentUiState: MutableSharedFlow<AppointmentCommentUiState> = MutableSharedFlow()
    /**
     * Created with no replay or buffer, so a collector sees only values emitted while it is
     * subscribed; with no subscriber, an emitted state is lost.
     */
    val appointmentCommentUiState: SharedFlow<AppointmentCommentUiState> = _appointmentCommentUiState.asSharedFlow()

    /**
     * Injects the [LCLApplication] app component to be able to use the dependencies
     */
    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Asynchronously retrieve the first 5 appointments of the user, sorted by index
     */
    fun getAppointmentList(wsagdContext: String) = launch {
        // Read before the network call so that both the empty and the non-empty list states carry
        // the same subtitle.
        val emptyListSubtitle =
            cachesProvider.cmsCache.infoGroup.getMutableTextFromType(ACCUEIL_RDV)
        // A missing profile or contract type is sent to the repository as an empty string.
        val contractType = userSession.currentProfile?.contractType
        try {
            // A null at any level of the response throws GETAPPOINTMENTS_NULL, which the catch
            // below turns into Error. Null entries are dropped, the rest sorted ascending by
            // appointmentIndex, and the first five kept: indexes 7, 2, 9, 1, 4, 3 give 1, 2, 3, 4,
            // 7.
            val truncatedAppointmentList = appointmentRepository.getAppointments(
                wsagdContext,
                contractType.orEmpty(),
            )?.getAppointments
                ?.appointments
                ?.filterNotNull()
                ?.sortedBy { it.appointmentIndex }
                ?.take(5)
                ?: throw Exception(GETAPPOINTMENTS_NULL)
            // A response holding only null entries also ends here, because filtering leaves it
            // empty.
            if (truncatedAppointmentList.isEmpty())
                _appointmentListingUiState.emit(AppointmentListingUiState.EmptyList(emptyListSubtitle))
            else
                _appointmentListingUiState.emit(
                    AppointmentListingUiState.AppointmentList(
                        truncatedAppointmentList,
                        emptyListSubtitle
                    )
                )
        } catch (e: Exception) {
            // Catches both the null-response exception and any exception thrown by the repository.
            _appointmentListingUiState.emit(AppointmentListingUiState.Error(e))
        }
    }

    /**
     * Retry the service call
     */
    fun retry(wsagdContext: String) = launch {
        // Loading is emitted first so the UI shows progress again; getAppointmentList starts its
        // own coroutine, and this one does not wait for it.
        _appointmentListingUiState.emit(AppointmentListingUiState.Loading)
        getAppointmentList(wsagdContext)
    }

    /**
     * List of possible places
     */
    enum class Place {
        AG, // Agency
        AB, // Agency
        GP, // Agency
        VI, // Video call
        TL, // Phone call
        CC, // At home
        AU; // Outside an LCL agency

        companion object {
            /**
             * Holds the names of the three agency codes, so a raw place string can be matched to
             * the whole group with one `in` check.
             */
            val agency = listOf(AG.name, AB.name, GP.name)
        }
    }

    /**
     * Set the given [AppointmentsQuery.Appointment] to the [AppointmentDetailsUiState]
     */
    fun setAppointment(appointment: AppointmentsQuery.Appointment) {
        // Replaces any previous detail state, which also clears a pending deletionUiState.
        launch {
            _appointmentDetailsUiState.emit(AppointmentDetailsUiState.Success(appointment))
        }
    }

    fun displayDate(date: String): String {
        // LocalDate.parse expects an ISO date and throws on any other text, which nothing here
        // catches. The French pattern prints weekday, day and month name, for example "mardi 5
        // mars", and capitalize turns it into "Mardi 5 mars".
        return LocalDate.parse(date)
            .toString(DateTimeFormat.forPattern("EEEE d MMMM").withLocale(Locale.FRENCH))
            .capitalize(Locale.FRENCH).orEmpty()
    }

    fun displayTime(time: String): String {
        return DateTimeUtils.getFormattedTime(time, "HH:mm", "H'h'mm")
    }

    fun parsePlace(context: Context, place: String): String {
        // Agency codes are checked first; any code not listed in Place gives null, so the function
        // returns an empty string.
        val resId = when {
            place in Place.agency -> R.string.appointment_in_agency
            place == Place.VI.name -> R.string.appointment_by_video
            place == Place.TL.name -> R.string.appointment_by_phone
            place == Place.CC.name -> R.string.appointment_at_home
            place == Place.AU.name -> R.string.appointment_outside_lcl_agency
            else -> null
        }
        return resId?.let { context.getString(it) }.orEmpty()
    }

    fun cancelAppointment(wsagdContext: String, appointmentIndex: Int) {
        // Returns with no effect unless the detail state is Success. Every later emission copies
        // this snapshot, so it shows the appointment as it was when the cancellation started.
        val currentState = _appointmentDetailsUiState.value as? AppointmentDetailsUiState.Success ?: return
        launch {
            _appointmentDetailsUiState.emit(
                currentState.copy(
                    deletionUiState = AppointmentDeletionUiState.Loading
                )
            )
            // A false result and a thrown exception both become Error; only the exception is
            // logged.
            val deletionState = try {
                if (deleteAppointment(
                        wsagdContext = wsagdContext,
                        appointmentIndex = appointmentIndex
                    )
                ) {
                    AppointmentDeletionUiState.Success
                } else {
                    AppointmentDeletionUiState.Error(IllegalStateException(DELETE_APPOINTMENT_FAILED))
                }
            } catch (e: Exception) {
                GlobalLogger.log(e)
                AppointmentDeletionUiState.Error(e)
            }
            // On failure, the new state is emitted and the coroutine stops before the listing is
            // touched.
            if (deletionState is AppointmentDeletionUiState.Error) {
                _appointmentDetailsUiState.emit(
                    currentState.copy(deletionUiState = deletionState)
                )
                return@launch
            }
            // A failure here is logged and becomes null, so a deletion that succeeded is still
            // reported as Success.
            val appointmentAccessModel = try {
                getAppointmentAccess()
            } catch (e: Exception) {
                GlobalLogger.log(e)
                null
            }
            // The listing is invalidated before the detail screen hears of the success.
            invalidateAppointmentList(appointmentAccessModel)
            _appointmentDetailsUiState.emit(
                currentState.copy(
                    deletionUiState = deletionState
                )
            )
        }
    }

    /**
     * Sets the deletion result back to null so the UI handles it only once; it has no effect
     * unless the detail state is Success.
     */
    fun consumeAppointmentDeletion() {
        val currentState = _appointmentDetailsUiState.value as? AppointmentDetailsUiState.Success ?: return
        launch {
            _appointmentDetailsUiState.emit(
                currentState.copy(
                    deletionUiState = null
                )
            )
        }
    }

    fun editAppointmentComment(
        wsagdContext: String,
        appointmentIndex: Int,
        comment: String
    ) {
        launch {
            _appointmentCommentUiState.emit(AppointmentCommentUiState.Loading)
            try {
                // On true, the detail state gets the new clientComment only if it is currently
                // Success, and Success is then emitted on the comment flow. On false, Error with
                // MODIFY_COMMENT_FAILED is emitted.
                if (modifyAppointmentComment(
                        wsagdContext = wsagdContext,
                        appointmentIndex = appointmentIndex,
                        comment = comment
                    )
                ) {
                    (_appointmentDetailsUiState.value as? AppointmentDetailsUiState.Success)?.let { uiState ->
                        _appointmentDetailsUiState.emit(
                            uiState.copy(
                                appointment = uiState.appointment.copy(clientComment = comment)
                            )
                        )
                    }
                    _appointmentCommentUiState.emit(AppointmentCommentUiState.Success)
                } else _appointmentCommentUiState.emit(
                    AppointmentCommentUiState.Error(IllegalStateException(MODIFY_COMMENT_FAILED))
                )
            } catch (e: Exception) {
                GlobalLogger.log(e)
                _appointmentCommentUiState.emit(
                    AppointmentCommentUiState.Error(e)
                )
            }
        }
    }

    fun invalidateAppointmentList(appointmentAccessModel: AppointmentAccessModel?) {
        // Assigned directly rather than emitted in a coroutine, so the listing state changes
        // before this call returns.
        _appointmentListingUiState.value =
            AppointmentListingUiState.InvalidList(appointmentAccessModel)
    }

    companion object {
        /**
         * Key passed to the CMS info group to fetch the subtitle shown with the list.
         */
        private const val ACCUEIL_RDV = "accueil_rdv"
        private const val GETAPPOINTMENTS_NULL = "GetAppointments should not be null"
        private const val DELETE_APPOINTMENT_FAILED = "Unable to delete appointment"
        private const val MODIFY_COMMENT_FAILED = "Unable to modify the comment"
    }
}
