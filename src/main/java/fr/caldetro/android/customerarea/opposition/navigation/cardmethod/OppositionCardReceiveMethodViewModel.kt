package fr.caldetro.android.customerarea.opposition.navigation.cardmethod

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsOppositionEligibilityQuery
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.emit
import kotlinx.coroutines.launch

class OppositionCardReceiveMethodViewModel : BaseViewModel() {
    @VisibleForTesting
    val listItem = mutableListOf<OppositionCardReceiveMethodViewState>()

    private val _methodViewState = MutableLiveData<MethodViewState>()
    val methodViewState: LiveData<MethodViewState> = _methodViewState

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    val itemSelected: OppositionCardReceiveMethodViewState?
        get() = listItem.firstOrNull { it.isSelected }

    fun initMethodList(contractId: String) = launch {
        withLoading {
            // Cleared first so calling this again rebuilds the list instead of appending
            // duplicates.
            listItem.clear()
            val listCache = cachesProvider.sessionCache.oppositionCache
            // Home delivery comes first, and only when PIN-by-SMS eligible.
            if (listCache.getEligiblePinBySms(contractId)) {
                listItem.add(OppositionCardReceiveMethodViewState(OppositionCardReceiveMethodType.AT_HOME))
            }
            val agencyCell = getAgencyCell(listCache.getData(contractId))
            agencyCell?.let { listItem.add(it) }

            // Always added, so the list is never empty and index 0 below exists.
            listItem.add(OppositionCardReceiveMethodViewState(OppositionCardReceiveMethodType.OTHER_AGENCIES))

            // Entries were just recreated unselected, so the first entry becomes the default
            // choice.
            if (getItemSelected() == null) {
                listItem[0].isSelected = true
            }

            emit(_methodViewState, MethodViewState.Success(listItem.map { ItemWrapper(0, it) }))
        }
    }

    @VisibleForTesting
    fun getAgencyCell(data: GetBankCardsOppositionEligibilityQuery.Data?): OppositionCardReceiveMethodViewState? {
        // No MY_AGENCY row when data, eligibility or agency address is null; all-blank lines still
        // yield the row, with a null address.
        return data?.getBankCardsOppositionEligibility?.agencyAddress?.let { formatter ->
            // Non-blank address lines joined one per line, or null when none are left
            val agencyAddress = listOf(formatter.denomination, formatter.firstLine, formatter.secondLine, formatter.thirdLine, formatter.fourthLine, formatter.fifthLine)
                .filter { it.isNotBlank() }.ifEmpty { null }?.joinToString(separator = "\n")

            OppositionCardReceiveMethodViewState(OppositionCardReceiveMethodType.MY_AGENCY, agencyAddress)
        }
    }

    fun selectItem(item: OppositionCardReceiveMethodViewState) = launch {
        // Matching by type leaves exactly one entry selected, since each type appears once.
        listItem.forEach { state -> state.isSelected = state.methodType == item.methodType }
        emit(_methodViewState, MethodViewState.Success(listItem.map { ItemWrapper(0, it) }))
    }

    sealed class MethodViewState {
        data class Success(val items: List<ItemWrapper<*>>) : MethodViewState()
    }
}
