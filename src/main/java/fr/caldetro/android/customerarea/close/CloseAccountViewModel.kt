/*
 * Backs the close-account screen: it first publishes four cached CMS texts as an Initial state,
 * then checks whether appointment booking can be offered, and publishes one Result or an Error on
 * the same state flow. The init block runs initInfoGroupTexts before isAppointmentAccess, so the
 * texts are set before any access check starts. The check either fails at once on the global
 * access right, or calls the advisor repository through launchWithLoaderAs. That helper sets
 * Loading, then Hide, before the response or error handler sets the final state. Permission
 * details then turn a negative read answer into a more specific result.
 */
package fr.caldetro.android.customerarea.close

import androidx.lifecycle.viewModelScope
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentAccessQuery
import fr.caldetro.android.customerarea.ui.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import javax.inject.Inject

class CloseAccountViewModel : BaseViewModel() {

    /**
     * Starts as Loading and holds only the latest value, so a Result or Error replaces the Initial
     * texts for anyone already collecting.
     */
    private val _uiFormState = MutableStateFlow<CloseAccountFromUiState>(CloseAccountFromUiState.Loading)
    /**
     * Assigned in initInfoGroupTexts during init; the onStart of uiFormState reads it, so it must
     * be set before the flow is first collected.
     */
    private lateinit var initialState: CloseAccountFromUiState.Initial
    // Each collection starts with the texts, so a screen recreated after the check still shows them.
    val uiFormState: Flow<CloseAccountFromUiState> = _uiFormState.onStart { emit(initialState) }


    @Inject
    lateinit var advisorRepository: AdvisorRepository

    companion object {
        const val CLOSE_ACCOUNT_CMS_INST_1 = "fermer_compte_titre_1"
        const val CLOSE_ACCOUNT_CMS_INST_2 = "fermer_compte_texte_1"
        const val CLOSE_ACCOUNT_CMS_INST_3 = "fermer_compte_titre_2"
        const val CLOSE_ACCOUNT_CMS_INST_4 = "fermer_compte_texte_2"
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    init {
        initInfoGroupTexts()
        isAppointmentAccess()
    }


    /**
     ** get description of each list item from cache :
     *      * titre1 et description1 pour le premier item
     *      * titre2 et description2 pour le deuxiÃ¨me item
     */
    private fun initInfoGroupTexts() {
        // fetch for each key the corresponding textCms
        val cmsTexts = LinkedHashMap<String, String>()
        // A missing cache entry becomes an empty string, so every title and description passed to
        // Initial is non-null.
        cmsTexts[CLOSE_ACCOUNT_CMS_INST_1] = cachesProvider.cmsCache.infoGroup
            .getMutableTextFromType(CLOSE_ACCOUNT_CMS_INST_1).orEmpty()
        cmsTexts[CLOSE_ACCOUNT_CMS_INST_2] = cachesProvider.cmsCache.infoGroup
            .getMutableTextFromType(CLOSE_ACCOUNT_CMS_INST_2).orEmpty()
        cmsTexts[CLOSE_ACCOUNT_CMS_INST_3] = cachesProvider.cmsCache.infoGroup
            .getMutableTextFromType(CLOSE_ACCOUNT_CMS_INST_3).orEmpty()
        cmsTexts[CLOSE_ACCOUNT_CMS_INST_4] = cachesProvider.cmsCache.infoGroup
            .getMutableTextFromType(CLOSE_ACCOUNT_CMS_INST_4).orEmpty()

        initialState = CloseAccountFromUiState.Initial(
            cmsTexts[CLOSE_ACCOUNT_CMS_INST_1].orEmpty(),
            cmsTexts[CLOSE_ACCOUNT_CMS_INST_2].orEmpty(),
            cmsTexts[CLOSE_ACCOUNT_CMS_INST_3].orEmpty(),
            cmsTexts[CLOSE_ACCOUNT_CMS_INST_4].orEmpty()
        )
        _uiFormState.value = initialState
    }

    /**
     * Public, so it can be called again to repeat the check. Without the global appointment right
     * it sets SuccessWithBloopError from the access-right manager and makes no network call;
     * otherwise it starts the repository request.
     */
    fun isAppointmentAccess() {
        // Check rights if user has access to appointment creation
        if (!accessRightManager.checkGlobalAccessRight(AccessRight.APPOINTMENT).hasAccess()) {
            viewModelScope.launch {
                _uiFormState.value = CloseAccountFromUiState.Result.SuccessWithBloopError(
                    accessRightManager.getNoAccessRightMessageFromBloopReason(
                        AccessRight.APPOINTMENT
                    )
                )
            }
        } else {
            callAppointmentAccess()
        }
    }

    private fun callAppointmentAccess() {
        viewModelScope.launch {
            // Contract number and type fall back to empty strings when there is no current
            // profile, and the request is still sent.
            launchWithLoaderAs(
                run = {
                    // A response without data goes to the error handler.
                    advisorRepository.getAppointmentAccess(
                        userSession.currentProfile?.contractNumber.orEmpty(),
                        userSession.currentProfile?.contractType.orEmpty()
                    )!!
                },
                handleResponse = ::handleGetAppointmentAccessResult,
                handleError = {
                    viewModelScope.launch {
                        _uiFormState.value = CloseAccountFromUiState.Error(it)
                    }
                }
            )
        }
    }

    /**
     * All three flags must be exactly true for Success. For example, canRead true with
     * isServiceAvailable false gives SuccessWithError. A null canRead, or a null
     * getAppointmentAccess, also ends in SuccessWithError, because only an explicit false reaches
     * the permission branch.
     */
    private fun handleGetAppointmentAccessResult(data: AppointmentAccessQuery.Data) =
        viewModelScope.launch {
            if (data.getAppointmentAccess?.canRead == true &&
                data.getAppointmentAccess?.isServiceAvailable == true &&
                data.getAppointmentAccess?.canCreate == true
            ) {
                _uiFormState.value = CloseAccountFromUiState.Result.Success
            } else if (data.getAppointmentAccess?.canRead == false) {
                handleCantReadAppointmentAcces(data.getAppointmentAccess)
            } else {
                _uiFormState.value = CloseAccountFromUiState.Result.SuccessWithError
            }
        }

    /**
     * Missing and inaccessible permissions both give SuccessWithoutAppointment. A blooped
     * permission shows the same access-right message as the global check in isAppointmentAccess.
     * Any other value gives SuccessWithError.
     */
    private fun handleCantReadAppointmentAcces(appointmentAccess: AppointmentAccessQuery.GetAppointmentAccess?) =
        viewModelScope.launch {
            val permission = appointmentAccess?.permission
            when {
                PermissionEnum.isMissingPermission(permission) -> {
                    _uiFormState.value = CloseAccountFromUiState.Result.SuccessWithoutAppointment
                }

                PermissionEnum.isAppointmentInacessiblePermission(permission) -> {
                    _uiFormState.value = CloseAccountFromUiState.Result.SuccessWithoutAppointment
                }

                PermissionEnum.isBloopedPermission(permission) -> {
                    _uiFormState.value = CloseAccountFromUiState.Result.SuccessWithBloopError(
                        accessRightManager.getNoAccessRightMessageFromBloopReason(
                            AccessRight.APPOINTMENT
                        )
                    )
                }

                else -> _uiFormState.value = CloseAccountFromUiState.Result.SuccessWithError
            }
        }

    /**
     * Sets Loading before run, then Hide once run returns or throws, and only then calls the
     * matching handler. Both handlers set their state inside a new coroutine, so the final state
     * always lands after Hide. Any Throwable from run, including the failed non-null assertion,
     * goes to handleError.
     */
    private suspend fun <T : Any> launchWithLoaderAs(
        run: suspend () -> T,
        handleResponse: (T) -> Unit,
        handleError: (Throwable) -> Unit
    ) {
        _uiFormState.value = CloseAccountFromUiState.Loading
        try {
            val response = run()
            _uiFormState.value = CloseAccountFromUiState.Hide
            handleResponse(response)
        } catch (throwable: Throwable) {
            _uiFormState.value = CloseAccountFromUiState.Hide
            handleError(throwable)
        }
    }


    /**
     * Loading and Hide bracket the repository call, and Initial carries the cached texts. Error
     * and the Result subtypes are the possible outcomes of the appointment check.
     */
    sealed class CloseAccountFromUiState {
        object Loading : CloseAccountFromUiState()

        object Hide : CloseAccountFromUiState()

        data class Error(val throwable: Throwable) : CloseAccountFromUiState()

        data class Initial(val titre1: String, val description1: String, val titre2: String, val description2: String) : CloseAccountFromUiState()

        sealed class Result : CloseAccountFromUiState() {
            object Success : Result()

            object SuccessWithoutAppointment : Result()

            object SuccessWithError : Result()

            /**
             * Carries the text from getNoAccessRightMessageFromBloopReason for
             * AccessRight.APPOINTMENT, whether it comes from the global right check or from a
             * blooped permission.
             */
            data class SuccessWithBloopError(val errorMessage: String) : Result()
        }
    }
}
