/*
 * Builds the state of the screen for choosing an appointment slot and publishes it through
 * uiState. fetchContent loads the modalities first, then the channel list, the preselected advisor
 * and the preselected channel, and then the availabilities, and emits one Success or Error state.
 * Later advisor or channel choices start from the current Success state and reload only the slots
 * and footer parts, keeping the modality model. These methods do nothing until a Success state
 * exists, so fetchContent must run first. Footer content depends on isModification, which is read
 * each time a footer is built.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.appointment.domain.AdvisorLinksModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAdvisorModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAvailabilityModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentDurationModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModalityChannelModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAvailabilitiesUseCase
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentChannelUseCase
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentModalitiesUseCase
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.ui.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChooseAppointmentScheduleViewModel : BaseViewModel() {

    /**
     * Filled by injectComponent; reading any of these lateinit use cases before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getAppointmentModalities: GetAppointmentModalitiesUseCase

    @Inject
    lateinit var getAppointmentChannel: GetAppointmentChannelUseCase

    @Inject
    lateinit var getAppointmentAvailabilities: GetAppointmentAvailabilitiesUseCase

    /**
     * Starts at Loading; setSelectedAdvisorIndex and fetchAvailabilities act only once this holds
     * a Success state.
     */
    private val _uiState = MutableStateFlow<ChooseAppointmentScheduleUiState>(
        ChooseAppointmentScheduleUiState.Loading
    )
    /**
     * Picks the Modification footer over the Creation footer; changing it affects only footers
     * built afterwards.
     */
    var isModification = false

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun fetchContent(
        wsagdContext: String,
        reasonCode: Double,
        natureCode: Double,
        duration: AppointmentDurationModel,
        appointment: AppointmentModel? = null
    ) {
        launch {
            // Emitted first so that a repeated fetchContent call resets the whole screen to
            // Loading.
            _uiState.emit(ChooseAppointmentScheduleUiState.Loading)

            // A modalities failure ends the load with a screen-wide Error and no availabilities
            // are requested.
            val modalities = try {
                getAppointmentModalities(wsagdContext, reasonCode, natureCode)
            } catch (e: Exception) {
                GlobalLogger.log(e)
                _uiState.emit(ChooseAppointmentScheduleUiState.Error(e))
                return@launch
            }

            // The channel list comes from the duration and replaces the one returned with the
            // modalities.
            val channels = getAppointmentChannel(duration)

            // Preselect the advisor of the existing appointment, matched case-insensitively by name
            val selectedAdvisorIndex = appointment?.advisorName?.lowercase()?.let {
                // If there is no appointment, no advisor name, or no matching advisor, the
                // modalities' own selectedAdvisorIndex is used instead.
                name -> modalities.advisors.find { advisor -> advisor.displayName.lowercase() == name }?.index
            } ?: modalities.selectedAdvisorIndex

            var modalityModel = modalities.copy(
                channels = channels,
                selectedAdvisorIndex = selectedAdvisorIndex
            )
            // The appointment place is matched against each Channel code; an unknown code returns
            // from let and keeps the default selectedChannel.
            appointment?.place?.let { place ->
                modalityModel = modalityModel.copy(
                    selectedChannel = AppointmentModalityChannelModel.Channel.values().firstOrNull { it.code == place } ?: return@let
                )
            }

            // An availability failure still emits Success with an error slots part, so the
            // modalities remain on screen and can be changed.
            try {
                val availabilities = getAppointmentAvailabilities(
                    modalityModel.wsagdContext,
                    reasonCode,
                    natureCode,
                    modalityModel.selectedChannel,
                    selectedAdvisorIndex
                )
                _uiState.emit(
                    ChooseAppointmentScheduleUiState.Success(
                        modalityModel = modalityModel,
                        slotsUiState = AppointmentSlotsUiState.Success(availabilities),
                        footerUiState = getSuccessSlotsFooterUiState(
                            availabilities,
                            modalityModel.advisors,
                            selectedAdvisorIndex
                        )
                    )
                )
            } catch (e: Exception) {
                GlobalLogger.log(e)
                _uiState.emit(
                    ChooseAppointmentScheduleUiState.Success(
                        modalityModel = modalityModel,
                        slotsUiState = AppointmentSlotsUiState.Error,
                        footerUiState = AppointmentSlotsFooterUiState.Error(e)
                    )
                )
            }
        }
    }

    /**
     * Changes the advisor, using the reason and nature codes only when the slots must be fully
     * reloaded.
     */
    fun setSelectedAdvisorIndex(index: Double, reasonCode: Double, natureCode: Double) {
        val currentModalityModel = (_uiState.value as? ChooseAppointmentScheduleUiState.Success)
            ?: return

        // While the slots are loading, the else branch ignores the change.
        when (currentModalityModel.slotsUiState) {
            AppointmentSlotsUiState.Error -> {
                // After a failed slots load, the full fetchAvailabilities path runs: Loading, the
                // phone check, then the fetch.
                fetchAvailabilities(
                    reasonCode = reasonCode,
                    natureCode = natureCode,
                    advisorIndex = index
                )
            }
            is AppointmentSlotsUiState.Success -> {
                launch {
                    // The one-argument form of the use case is called with only the advisor index,
                    // and no Loading state is emitted first.
                    val availabilities = getAppointmentAvailabilities(index)

                    // The state is rebuilt from the snapshot taken when the method was called.
                    _uiState.emit(
                        currentModalityModel.copy(
                            modalityModel = currentModalityModel.modalityModel.copy(selectedAdvisorIndex = index),
                            slotsUiState = AppointmentSlotsUiState.Success(availabilities),
                            footerUiState = getSuccessSlotsFooterUiState(
                                availabilities,
                                currentModalityModel.modalityModel.advisors,
                                index
                            )
                        )
                    )
                }
            }
            else -> {
                return
            }
        }
    }

    /**
     * Shared reload path for channel and advisor changes; null arguments keep the current
     * selection.
     */
    fun fetchAvailabilities(
        reasonCode: Double,
        natureCode: Double,
        channel: AppointmentModalityChannelModel.Channel? = null,
        advisorIndex: Double? = null
    ) {
        var currentModalityModel = (_uiState.value as? ChooseAppointmentScheduleUiState.Success)
            ?.takeIf {
                // The call stops when the requested channel equals the current one, so
                // re-selecting a channel does nothing. A null channel passes unless
                // selectedChannel is also null.
                it.modalityModel.selectedChannel != channel
            } ?: return

        launch {
            // The slots are set to Loading and the footer cleared before the new selections are
            // applied.
            currentModalityModel = currentModalityModel.copy(
                slotsUiState = AppointmentSlotsUiState.Loading,
                footerUiState = AppointmentSlotsFooterUiState.Empty
            )
            channel?.let {
                currentModalityModel = currentModalityModel.copy(
                    modalityModel = currentModalityModel.modalityModel.copy(selectedChannel = it)
                )
            }
            advisorIndex?.let {
                // The advisor index is replaced only when it differs from the current selection.
                if (it != currentModalityModel.modalityModel.selectedAdvisorIndex) {
                    currentModalityModel = currentModalityModel.copy(
                        modalityModel = currentModalityModel.modalityModel.copy(
                            selectedAdvisorIndex = it
                        )
                    )
                }
            }

            // The phone channel with no registered phone numbers skips the fetch. It shows a slots
            // error with the NoRegisteredPhone footer.
            if (currentModalityModel.modalityModel.selectedChannel == AppointmentModalityChannelModel.Channel.PHONE
                && currentModalityModel.modalityModel.phoneNumbers.isEmpty()) {
                _uiState.emit(
                    currentModalityModel.copy(
                        slotsUiState = AppointmentSlotsUiState.Error,
                        footerUiState = AppointmentSlotsFooterUiState.NoRegisteredPhone
                    )
                )
                return@launch
            }

            // Publishes the new selections with loading slots before the request runs.
            _uiState.emit(currentModalityModel)

            // Requests slots with the updated channel and advisor. On failure the selections stay
            // and only the slots and footer show the error.
            try {
                val availabilities = getAppointmentAvailabilities(
                    currentModalityModel.modalityModel.wsagdContext,
                    reasonCode,
                    natureCode,
                    currentModalityModel.modalityModel.selectedChannel,
                    currentModalityModel.modalityModel.selectedAdvisorIndex
                )

                _uiState.emit(
                    currentModalityModel.copy(
                        slotsUiState = AppointmentSlotsUiState.Success(availabilities),
                        footerUiState = getSuccessSlotsFooterUiState(
                            availabilities,
                            currentModalityModel.modalityModel.advisors,
                            currentModalityModel.modalityModel.selectedAdvisorIndex
                        )
                    )
                )
            } catch (e: Exception) {
                GlobalLogger.log(e)
                _uiState.emit(
                    currentModalityModel.copy(
                        slotsUiState = AppointmentSlotsUiState.Error,
                        footerUiState = AppointmentSlotsFooterUiState.Error(e)
                    )
                )
            }
        }
    }

    /**
     * Delegates to fetchAvailabilities, whose guard makes a repeated choice of the same channel a
     * no-op.
     */
    fun setSelectedChannel(channel: AppointmentModalityChannelModel.Channel, reasonCode: Double, natureCode: Double) {
        fetchAvailabilities(
            reasonCode = reasonCode,
            natureCode = natureCode,
            channel = channel
        )
    }

    /**
     * Builds the footer shown after slots load. An empty list gives the advisor-specific message,
     * and a non-empty list gives the generic one.
     */
    fun getSuccessSlotsFooterUiState(
        availabilities: List<AppointmentAvailabilityModel>,
        advisors: List<AppointmentAdvisorModel>,
        selectedAdvisorIndex: Double
    ) : AppointmentSlotsFooterUiState {
        val text = if (availabilities.isEmpty()) {
            // The advisor is looked up by index. If none matches, the text is an empty string.
            advisors.firstOrNull { it.index == selectedAdvisorIndex }?.let {
                // The advisor is named as civility and lastName joined by a single space.
                context.getString(R.string.appointment_availability_advisor_no_good_slots, "${it.civility} ${it.lastName}")
            } ?: ""
        } else {
            context.getString(R.string.appointment_availability_no_good_slots)
        }
        // In modification mode only the text is used. In creation mode the text is combined with a
        // flag that is true when there is more than one advisor, for example true for two advisors
        // and false for one or none.
        return if (isModification) {
            AppointmentSlotsFooterUiState.Modification(text)
        } else {
            AppointmentSlotsFooterUiState.Creation(
                AdvisorLinksModel(
                    text,
                    advisors.size > 1
                )
            )
        }
    }

    /**
     * Read-only view of _uiState for observers; every emission above goes through the mutable
     * flow.
     */
    val uiState: StateFlow<ChooseAppointmentScheduleUiState> = _uiState.asStateFlow()
}
