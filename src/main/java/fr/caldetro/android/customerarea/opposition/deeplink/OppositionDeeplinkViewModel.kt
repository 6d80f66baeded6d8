package fr.caldetro.android.customerarea.opposition.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.apollo.mapToFlow
import fr.caldetro.android.customerarea.core.network.models.documents.ContractFamiliesResponse
import fr.caldetro.android.customerarea.core.network.models.documents.ContractsResponse
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.emit
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsHomeContractsViewModel
import fr.caldetro.android.customerarea.viewmodels.documents.DocumentsListViewModel
import fr.caldetro.android.customerarea.viewmodels.documents.FamilyViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class OppositionDeeplinkViewModel : BaseViewModel() {

    /**
     * Only this class writes states; observers get the read-only view below.
     */
    private val _deeplinkViewState = MutableLiveData<DeeplinkViewState>()

    val deeplinkViewState: LiveData<DeeplinkViewState> = _deeplinkViewState

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    suspend fun onLoadContractFamiliesSuccess(data: DocumentsHomeContractsViewModel) {
        // Same code that getContract passes to getContractsFlow.
        val familyCode = "2001"
        // Takes the first family whose code matches; if none matches, ErrorNoPaymentMethod is
        // emitted rather than a load error.
        val cardFamily = data.contracts.find { it.familyCode == familyCode }
        cardFamily?.let {
            _deeplinkViewState.emit(DeeplinkViewState.SuccessFamilyLoaded(cardFamily))
        } ?: _deeplinkViewState.emit(DeeplinkViewState.ErrorNoPaymentMethod)
    }

    fun loadContractFamily() = launch {
        withLoading {
            try {
                // The catch operator only covers errors from the request flow upstream of it;
                // failures in the map or collect below propagate to the surrounding try, which
                // also reports ErrorPaymentMethod.
                getLoadContractFamiliesFlow()
                    .catch {
                        _deeplinkViewState.emit(DeeplinkViewState.ErrorPaymentMethod)
                    }
                    .map { DocumentsHomeContractsViewModel.build(it) }
                    .collect {
                        onLoadContractFamiliesSuccess(it)
                    }
            } catch (exception: Exception) {
                _deeplinkViewState.emit(DeeplinkViewState.ErrorPaymentMethod)
            }
        }
    }

    suspend fun getLoadContractFamiliesFlow(): Flow<ContractFamiliesResponse> {
        return wsRequestManager.documentRequest.contractFamilies.mapToFlow()
    }

    fun getContract(family: FamilyViewModel) = launch {
        withLoading {
            try {
                // The catch operator handles request errors; a failure in
                // DocumentsListViewModel.build or while emitting reaches the outer catch instead.
                getContractsFlow("2001")
                    .catch {
                        _deeplinkViewState.emit(DeeplinkViewState.ErrorPaymentMethod)
                    }
                    .map { DocumentsListViewModel.build(it) }
                    .collect { response ->
                        _deeplinkViewState.emit(
                            DeeplinkViewState.SuccessContractsLoaded(
                                response,
                                family
                            )
                        )
                    }
            } catch (exception: Exception) {
                _deeplinkViewState.emit(DeeplinkViewState.ErrorPaymentMethod)
            }
        }
    }

    suspend fun getContractsFlow(familyCode: String): Flow<ContractsResponse> {
        return wsRequestManager.documentRequest.getContracts(familyCode).mapToFlow()
    }

    companion object

    /**
     * ErrorPaymentMethod means a request or mapping failed; ErrorNoPaymentMethod means families
     * loaded but none matched.
     */
    sealed class DeeplinkViewState {
        data class SuccessFamilyLoaded(val familyViewModel: FamilyViewModel) : DeeplinkViewState()
        object ErrorPaymentMethod : DeeplinkViewState()
        object ErrorNoPaymentMethod : DeeplinkViewState()
        data class SuccessContractsLoaded(
            val documents: DocumentsListViewModel,
            val family: FamilyViewModel
        ) : DeeplinkViewState()
    }
}
