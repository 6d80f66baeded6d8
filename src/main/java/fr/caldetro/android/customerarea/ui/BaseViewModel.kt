/*
 * Provides a base ViewModel that is also a coroutine scope. Subclasses fill the injected services
 * by implementing injectComponent, and the coroutines they launch run on the injected dispatcher
 * under one supervisor job, which is cancelled when the ViewModel is cleared. A Show/Hide loader
 * state is exposed through LiveData: withLoading sets it around a block of work, and the exception
 * handler resets it when a coroutine fails uncaught.
 */
package fr.caldetro.android.customerarea.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.caldetro.android.customerarea.cloudcard.CloudCardManager
import fr.caldetro.android.customerarea.cloudcard.CloudCardProvider
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager
import fr.caldetro.android.customerarea.core.common.providers.SharedPreferencesProvider
import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import fr.caldetro.android.customerarea.core.xiti.XitiManager
import fr.caldetro.android.customerarea.utils.emit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import morpho.ccmid.android.sdk.service.CcmidTerminalService

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    @Inject
    @SuppressLint("StaticFieldLeak")
    lateinit var context: Context

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var sharedPreferencesProvider: SharedPreferencesProvider

    @Inject
    lateinit var wsRequestManager: WSRequestManager

    @Inject
    lateinit var accessRightManager: AccessRightManager

    @Inject
    lateinit var cachesProvider: CachesProvider

    @Inject
    lateinit var cloudCardManager: CloudCardManager

    @Inject
    lateinit var cloudCardProvider: CloudCardProvider

    @Inject
    lateinit var wsSessionManager: WSSessionManager

    @Inject
    lateinit var cmsResourceManager: CMSResourceManager

    @Inject
    lateinit var xitiManager: XitiManager

    @Inject
    lateinit var wsConfiguration: WSConfiguration

    @Inject
    lateinit var userSession: UserSession

    var cloudCardService: CcmidTerminalService

    // Any uncaught coroutine failure hides the loader.
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        launch { hideProgressDialog() }
    }

    /**
     * Built on each access, so the injected dispatcher is read lazily; using the scope before
     * injectComponent has run throws, because dispatcher is lateinit.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + parentJob

    /**
     * The supervisor job lets one failing child leave its siblings and the scope running, so the
     * handler can still launch the hide step after a failure.
     */
    private val parentJob: CoroutineContext = SupervisorJob() + exceptionHandler

    override fun onCleared() {
        // Cancels every coroutine still running in this scope.
        parentJob.cancel()
        super.onCleared()
    }

    private val _isLoading = MutableLiveData<Loader>()

    val isLoading: LiveData<Loader> = _isLoading

    /**
     * Order matters here: injectComponent must fill the lateinit fields first, since reading
     * context before that throws.
     */
    init {
        injectComponent()
        cloudCardService = CcmidTerminalService.getInstance(context)
    }

    abstract fun injectComponent()

    suspend fun hideProgressDialog() {
        _isLoading.emit(Loader.Hide)
    }

    suspend fun showProgressDialog() {
        _isLoading.emit(Loader.Show)
    }

    /**
     * If block throws, the hide call here is skipped; an uncaught failure in a coroutine launched
     * from this scope then reaches the exception handler, which hides the loader.
     */
    suspend fun withLoading(block: suspend () -> Unit) {
        showProgressDialog()
        block()
        hideProgressDialog()
    }

    /**
     * Sealed with exactly two objects, so a when over Loader is exhaustive with Show and Hide.
     */
    sealed class Loader {
        object Show : Loader()
        object Hide : Loader()
    }
}
