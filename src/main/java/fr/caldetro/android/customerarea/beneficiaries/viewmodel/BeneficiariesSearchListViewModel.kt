/*
 * Deletes a beneficiary's IBAN under the current profile's contract number and publishes the
 * outcome through a StateFlow that starts as Empty. deleteIban runs in viewModelScope, calls the
 * repository, and on return emits Success carrying the same beneficiary, or Error carrying the
 * caught exception. ibanRepository is lateinit and is filled when injectComponent asks the app
 * component to inject this instance, so reading it before that throws.
 */
package fr.caldetro.android.customerarea.beneficiaries.viewmodel

import androidx.lifecycle.viewModelScope
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.beneficiaries.ui.BeneficiaryDeleteUiState
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanRepository
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BeneficiariesSearchListViewModel : BaseViewModel() {

    @Inject
    lateinit var ibanRepository: IbanRepository

    private val _uiState: MutableStateFlow<BeneficiaryDeleteUiState> =
        MutableStateFlow(BeneficiaryDeleteUiState.Empty)
    val uiState: StateFlow<BeneficiaryDeleteUiState> = _uiState.asStateFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun deleteIban(beneficiaryViewModel: BeneficiaryViewModel) {
        viewModelScope.launch {
            try {
                // With no current profile or no contract number, the repository is not called and
                // nothing is emitted, so the state stays as it was.
                userSession.currentProfile?.contractNumber?.run {
                    ibanRepository.deleteIban(this, beneficiaryViewModel.iban)
                    _uiState.emit(
                        BeneficiaryDeleteUiState.Success(
                            beneficiaryViewModel
                        )
                    )
                }
            } catch (e: Exception) {
                // An exception whose message is null is dropped, so no Error state is emitted and
                // observers see no change.
                if (e.message != null) {
                    _uiState.emit(
                        BeneficiaryDeleteUiState.Error(
                            e
                        )
                    )
                }
            }
        }
    }
}
