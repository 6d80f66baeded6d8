/*
 * Backs the alert settings screen for MileRix. It checks from the session whether enrolment is
 * still possible, and it runs two coroutine calls against the MileRix repository. Each call
 * reports its result as a one-shot state on a shared flow. An association response is cached in
 * mileRixResponse and reused until a successful opt-in clears it, so the next association call
 * asks the repository again.
 */
package fr.caldetro.android.customerarea.alerting.ui

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum
import fr.caldetro.android.customerarea.cloudcard.isActive
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.data.milerix.MileRixRepository
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse
import fr.caldetro.android.customerarea.ui.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.rx2.await

class MyAlertsViewModel : BaseViewModel() {

    /**
     * Cached association response. postAssociationMileRix reuses it instead of calling the
     * repository, and a successful opt-in clears it.
     */
    var mileRixResponse: MileRixResponse? = null

    /**
     * Read from wsRequestManager on every access; it is not stored.
     */
    val mileRixRepository: MileRixRepository
        get() = wsRequestManager.mileRixRepository

    /**
     * Overwritten with the current profile's hashId at the start of each call. It is null when no
     * profile is selected, and it is then sent to the repository as null.
     */
    private var hashId: String? = null

    /**
     * Built with no replay and no buffer, so a state emitted while nothing collects is dropped.
     */
    private val _postAssociationUiState = MutableSharedFlow<PostAssociationUiState>()
    val postAssociationUiState: SharedFlow<PostAssociationUiState> = _postAssociationUiState.asSharedFlow()

    private val _optInUiState = MutableSharedFlow<OptInUiState>()
    val optInUiState: SharedFlow<OptInUiState> = _optInUiState.asSharedFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * True only when a profile is selected, its cloud card data is not active and enrolment is not
     * flagged as unavailable. With no current profile it returns false.
     */
    fun isNotEnrollment(): Boolean {
        return userSession.currentProfile?.let { profile ->
            !cloudCardProvider.getData(profile.identifier).isActive() && !isProfileEnrolmentNA()
        } ?: false
    }

    /**
     * False when the cached contract list has no login.
     */
    fun isProfileEnrolmentNA(): Boolean {
        val login = cachesProvider.sessionCache.contractListCache.data.login
        return login != null && login.mfaStatus.enrollmentFlag == TopEnrollmentEnum.ENROLLMENT_NOT_AVAILABLE.value
    }

    fun postAssociationMileRix(isActive: Boolean) {
        launch {
            try {
                hashId = userSession.currentProfile?.hashId
                // Reuse the cached association response when one is available
                (mileRixResponse
                    ?: mileRixRepository.postAssociations(hashId, false)
                        .await()?.postAssociationMileRixCache()
                        ?: throw IllegalArgumentException("post association mileRix error data")
                        )
                    .let {
                        // isActive plays no part in the request; it is handed back unchanged
                        // beside the opt value.
                        _postAssociationUiState.emit(
                            PostAssociationUiState.Success(
                                opt = it.opt,
                                isActive = isActive
                            )
                        )
                    }
            } catch (e: Exception) {
                // A failed or null association result is only logged, and no state is emitted.
                GlobalLogger.log(e)
            }
        }
    }

    /**
     * Stores the fresh repository result as the cache and returns it, so caching fits inside the
     * elvis chain above.
     */
    fun MileRixResponse.postAssociationMileRixCache(): MileRixResponse {
        mileRixResponse = this
        return this
    }

    fun clearPostAssociationMileRixResponse() {
        mileRixResponse = null
    }

    fun postOptInMileRix() {
        launch {
            try {
                hashId = userSession.currentProfile?.hashId
                // A null result is turned into an exception so that it ends in the Error branch
                // like any other failure.
                mileRixRepository.postOptin(hashId, true).await()
                    ?: throw IllegalArgumentException("post opt in mileRix error data")
                _optInUiState.emit(OptInUiState.Success)
                // After this, the next postAssociationMileRix call fetches a new response instead
                // of the one from before the opt-in.
                clearPostAssociationMileRixResponse()
            } catch (e: Exception) {
                _optInUiState.emit(OptInUiState.Error)
                GlobalLogger.log(e)
            }
        }
    }
}
