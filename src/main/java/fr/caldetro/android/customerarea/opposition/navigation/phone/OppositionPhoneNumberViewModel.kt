/*
 * Reads a contract's cached card-opposition eligibility result, turns its main and alternate phone
 * numbers into a selectable list and publishes it to the UI as LiveData. initPhoneNumber must run
 * first to fill the shared phoneList; onPhoneNumberSelected and getSelectedPhoneNumberId then
 * change and read the isSelected flags on those same objects in place. Each change posts a Success
 * state wrapping every entry.
 */
package fr.caldetro.android.customerarea.opposition.navigation.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsOppositionEligibilityQuery
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.ui.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class OppositionPhoneNumberViewModel : BaseViewModel() {

    private val _phoneNumberViewState = MutableLiveData<PhoneNumbersViewState>()
    val phoneNumberViewState: LiveData<PhoneNumbersViewState> = _phoneNumberViewState

    /**
     * Stays null until initPhoneNumber collects; before that, selecting does nothing and posts
     * Success(null).
     */
    private var phoneList: List<OppositionPhoneNumberData>? = null

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun initPhoneNumber(contractId: String): Job {
        return launch {
            // flowOf emits one value, so a missing cache entry is dropped by mapNotNull and no
            // state is posted at all; catch only covers failures upstream of it, not in map or
            // collect.
            getBankCardsOppositionEligibilityFlow(contractId).mapNotNull { it }.catch { error ->
                withContext(Dispatchers.Main) {
                    _phoneNumberViewState.value = PhoneNumbersViewState.Error(error)
                }
            }.map { result ->
                listOf(
                    OppositionPhoneNumberData(
                        phoneNumberId = result.clientMainPhoneNumberId,
                        phoneNumber = result.clientMainPhoneNumber,
                    ),
                    OppositionPhoneNumberData(
                        phoneNumberId = result.clientAlternatePhoneNumberId,
                        phoneNumber = result.clientAlternatePhoneNumber,
                    ),
                ).filter {
                    // Entries with a null or blank id are dropped, so the list holds zero to two
                    // numbers; with only the main id set, one row remains.
                    !it.phoneNumberId.isNullOrBlank()
                }
            }.collect { oppositionPhoneNumberDataList ->
                phoneList = oppositionPhoneNumberDataList
                // The list was just replaced, so this checks the new entries' flags; if none is
                // flagged, the first becomes the default.
                if (getSelectedPhoneNumberId() == null) {
                    // Select the first phone number by default
                    phoneList?.firstOrNull()?.isSelected = true
                }
                val results = oppositionPhoneNumberDataList.map {
                    ItemWrapper(0, it)
                }
                withContext(Dispatchers.Main) {
                    _phoneNumberViewState.value = PhoneNumbersViewState.Success(results)
                }
            }
        }
    }

    private fun getBankCardsOppositionEligibilityFlow(
        contractId: String,
    ): Flow<GetBankCardsOppositionEligibilityQuery.GetBankCardsOppositionEligibility?> {
        // Cache lookup keyed by contractId; a null result becomes a flow of a single null.
        val result = cachesProvider.sessionCache.oppositionCache.getData(contractId)
        return flowOf(result?.getBankCardsOppositionEligibility)
    }

    fun onPhoneNumberSelected(phoneNumberId: String): Job {
        return launch {
            phoneList?.forEach {
                // An id matching no entry clears every flag, leaving nothing selected.
                it.isSelected = it.phoneNumberId == phoneNumberId
            }
            val results = phoneList?.map {
                ItemWrapper(0, it)
            }
            withContext(Dispatchers.Main) {
                _phoneNumberViewState.value = PhoneNumbersViewState.Success(results)
            }
        }
    }

    fun getSelectedPhoneNumberId(): String? {
        return phoneList?.find {
            it.isSelected
        }?.phoneNumberId
    }

    sealed class PhoneNumbersViewState {
        data class Success(val phoneNumber: List<ItemWrapper<*>>?) : PhoneNumbersViewState()
        data class Error(val error: Throwable) : PhoneNumbersViewState()
    }
}
