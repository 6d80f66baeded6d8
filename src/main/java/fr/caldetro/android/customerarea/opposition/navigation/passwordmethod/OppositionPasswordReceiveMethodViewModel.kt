/*
 * Works out how an opposition password will be received, by SMS or by mail, and publishes that to
 * the view through methodViewState. initPasswordMethodList either imposes one method or offers a
 * selectable list, based on whether the card is at home and on the cached SMS eligibility for the
 * contract. selectItem then changes the choice. Both methods update selectedType and the
 * isSelected flags of the shared listItem cells, then emit a MethodViewState.
 */
package fr.caldetro.android.customerarea.opposition.navigation.passwordmethod

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.emit

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Opposition Password Method view model
 */
class OppositionPasswordReceiveMethodViewModel : BaseViewModel() {

    /**
     * SMS sits at index 0, and initPasswordMethodList relies on that order when it preselects
     * listItem[0].
     */
    val listItem = listOf(
        OppositionPasswordReceiveMethodCellData(OppositionPasswordReceiveMethodType.SMS),
        OppositionPasswordReceiveMethodCellData(OppositionPasswordReceiveMethodType.MAIL)
    )

    /**
     * Read-only view of selectedType, which stays null until initPasswordMethodList or selectItem
     * assigns it.
     */
    val itemSelected: OppositionPasswordReceiveMethodType?
        get() = selectedType

    private var selectedType: OppositionPasswordReceiveMethodType? = null

    private val _methodViewState: MutableLiveData<MethodViewState> = MutableLiveData()
    val methodViewState: LiveData<MethodViewState> = _methodViewState

    /**
     * View states posted to the view :
     * several receive methods to choose from
     * a single imposed method, described by a text resource
     */
    sealed class MethodViewState {
        data class MultipleChoice(val items: List<ItemWrapper<*>>) : MethodViewState()
        data class NoChoice(@StringRes val noChoiceTextRes: Int) : MethodViewState()
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Builds the available receive methods from the card location and the cached PIN by SMS eligibility
     * Map data model into ItemWrapper one
     */
    fun initPasswordMethodList(contractId: String, cardAtHome: Boolean): Job = launch {
        withLoading {
            // A card at home forces SMS with no list, and no cell's isSelected flag is touched.
            if (cardAtHome) {
                selectedType = OppositionPasswordReceiveMethodType.SMS
                _methodViewState.emit(MethodViewState.NoChoice(R.string.oppo_password_receive_method_no_choice_by_sms))
            } else {
                val isEligiblePinBySms = cachesProvider.sessionCache.oppositionCache.getEligiblePinBySms(contractId)
                if (isEligiblePinBySms) {
                    // Keeps an earlier choice when init runs again: after selectItem(MAIL), a
                    // second call keeps MAIL and re-emits the list with MAIL marked.
                    if (itemSelected == null) {
                        listItem[0].isSelected = true
                        selectedType = OppositionPasswordReceiveMethodType.SMS
                    }
                    _methodViewState.emit(MethodViewState.MultipleChoice(listItem.map { cell -> ItemWrapper(0, cell) }))
                } else {
                    // A contract not eligible for PIN by SMS falls back to mail, again without
                    // offering a list.
                    selectedType = OppositionPasswordReceiveMethodType.MAIL
                    _methodViewState.emit(MethodViewState.NoChoice(R.string.oppo_password_receive_method_no_choice_at_home))
                }
            }
        }
    }

    /**
     * Marks the chosen receive method as selected and posts the updated list
     */
    fun selectItem(itemType: OppositionPasswordReceiveMethodType): Job = launch {
        listItem.forEach {
            // Clears the previous mark, so exactly one cell is selected, since each type appears
            // once in listItem.
            it.isSelected = (it.methodType == itemType)
        }
        selectedType = itemType

        // The same mutated cell objects are wrapped again, so the new state carries the updated
        // flags.
        _methodViewState.emit(MethodViewState.MultipleChoice(listItem.map { cell -> ItemWrapper(0, cell) }))
    }
}
