package fr.caldetro.android.customerarea.advisor.ui

import fr.caldetro.android.customerarea.advisor.domain.GetAdvisorAgencyInfoUseCase
import fr.caldetro.android.customerarea.advisor.domain.GetMessagingPreAccessUseCase
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel
import fr.caldetro.android.customerarea.appointment.domain.GetAppointmentAccessUseCase
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Advisor screen: the advisor and agency card, the appointment button and the messaging button.
 * Each part has its own state, so one failing part leaves the others usable.
 */
class AdvisorViewModel : BaseViewModel() {

    @Inject
    lateinit var getAdvisorAgencyInfo: GetAdvisorAgencyInfoUseCase

    @Inject
    lateinit var getAppointmentAccess: GetAppointmentAccessUseCase

    @Inject
    lateinit var getMessagingPreAccess: GetMessagingPreAccessUseCase

    private val _uiState = MutableStateFlow<AdvisorUiState>(AdvisorUiState.Loading)
    val uiState: StateFlow<AdvisorUiState> = _uiState.asStateFlow()

    private val _appointmentButtonUiState = MutableStateFlow<AppointmentButtonUiState>(AppointmentButtonUiState.Loading)
    val appointmentButtonUiState: StateFlow<AppointmentButtonUiState> = _appointmentButtonUiState.asStateFlow()

    private val _messagingButtonUiState = MutableStateFlow<MessagingButtonUiState>(MessagingButtonUiState.Loading)
    val messagingButtonUiState: StateFlow<MessagingButtonUiState> = _messagingButtonUiState.asStateFlow()

    /**
     * Events of the messaging opening, kept until the screen collects them (it does once started)
     * and handed out once: a new collector gets no former opening.
     */
    private val _initMessagingAccessUiState = Channel<InitMessagingAccessUiState>(Channel.BUFFERED)
    val initMessagingAccessUiState: Flow<InitMessagingAccessUiState> = _initMessagingAccessUiState.receiveAsFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Loads the advisor and agency card. Each call starts from Loading.
     */
    fun fetchContent(): Job = launch {
        _uiState.emit(AdvisorUiState.Loading)
        try {
            _uiState.emit(AdvisorUiState.Success(getAdvisorAgencyInfo()))
        } catch (e: Exception) {
            GlobalLogger.log(e)
            _uiState.emit(AdvisorUiState.Error(e))
        }
    }

    /**
     * An access model given by the caller is used as it is; without one, the access is fetched.
     */
    fun setAppointmentAccess(appointmentAccess: AppointmentAccessModel?) {
        if (appointmentAccess != null) {
            launch { _appointmentButtonUiState.emit(appointmentAccess.toAppointmentButtonUiState()) }
        } else {
            fetchAppointmentAccess()
        }
    }

    /**
     * Without the global appointment right the service is not called and the button shows the
     * right's message.
     */
    fun fetchAppointmentAccess(): Job = launch {
        _appointmentButtonUiState.emit(AppointmentButtonUiState.Loading)
        val accessRightResult = accessRightManager.checkGlobalAccessRight(AccessRight.APPOINTMENT)
        if (!accessRightResult.hasAccess()) {
            _appointmentButtonUiState.emit(AppointmentButtonUiState.NoAccess(true, accessRightResult.message.orEmpty()))
            return@launch
        }
        try {
            _appointmentButtonUiState.emit(getAppointmentAccess().toAppointmentButtonUiState())
        } catch (e: Exception) {
            _appointmentButtonUiState.emit(AppointmentButtonUiState.Error(e))
        }
    }

    /**
     * Readable and available appointments open; a missing permission or an inaccessible feature
     * hides the button; a blooped access shows the bloop message.
     */
    private fun AppointmentAccessModel.toAppointmentButtonUiState(): AppointmentButtonUiState = when {
        canRead && isServiceAvailable -> AppointmentButtonUiState.Success(this)
        permission == AppointmentAccessModel.PERMISSION_BLOOPED -> AppointmentButtonUiState.NoAccess(
            true,
            accessRightManager.getNoAccessRightMessageFromBloopReason(AccessRight.APPOINTMENT)
        )
        else -> AppointmentButtonUiState.NoAccess(false)
    }

    /**
     * Without the global messaging right the pre-access is not fetched. On success, the unread
     * count is kept in the session cache for the drawer.
     */
    fun fetchMessagingPreAccess(): Job = launch {
        _messagingButtonUiState.emit(MessagingButtonUiState.Loading)
        val accessRightResult = accessRightManager.checkGlobalAccessRight(AccessRight.WEB_MAIL_ACCESS)
        if (!accessRightResult.hasAccess()) {
            _messagingButtonUiState.emit(MessagingButtonUiState.NoAccess(true, accessRightResult.message.orEmpty()))
            return@launch
        }
        getMessagingPreAccess()
            .catch { e ->
                GlobalLogger.log(e)
                _messagingButtonUiState.emit(MessagingButtonUiState.Error(e))
            }
            .collect { model ->
                cachesProvider.sessionCache.messagingCache.unreadMailCount = model.unreadConversationsCount
                _messagingButtonUiState.emit(MessagingButtonUiState.Success(model))
            }
    }

    /**
     * Back from the messaging: the badge takes the unread count the session cache now holds.
     */
    fun updateUnreadMailCountFromCache() {
        val current = _messagingButtonUiState.value as? MessagingButtonUiState.Success ?: return
        val unreadMailCount = cachesProvider.sessionCache.messagingCache.unreadMailCount
        _messagingButtonUiState.value = current.copy(model = current.model.copy(unreadConversationsCount = unreadMailCount))
    }

    /**
     * Asks the messaging page address and its access token for the current contract (empty
     * contract number and type without a current profile).
     */
    fun initMessagingAccess(): Job = launch {
        _initMessagingAccessUiState.send(InitMessagingAccessUiState.Loading)
        try {
            val data = wsRequestManager.messagingRequestApollo.initMessagingAccess(
                userSession.currentProfile?.contractNumber.orEmpty(),
                userSession.currentProfile?.contractType.orEmpty()
            ).await().initMessagingAccess?.data ?: throw IllegalArgumentException("empty InitMessagingAccess")
            _initMessagingAccessUiState.send(InitMessagingAccessUiState.Success(data.initFrontEndUrl, data.initPayload))
        } catch (e: Exception) {
            GlobalLogger.log(e)
            _initMessagingAccessUiState.send(InitMessagingAccessUiState.Error(e))
        }
    }
}
