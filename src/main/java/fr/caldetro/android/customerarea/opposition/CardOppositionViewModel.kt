/*
 * Collects a card opposition request step by step into one shared LaunchOppositionData object.
 * Each save method writes the fields from one form screen, and checkForms then adds the contract
 * and card identifiers and emits the whole object through uiFormState. Every step changes the same
 * object, so a later call overwrites an earlier one. saveCardReceiveMethod blanks agencyCode, so
 * an agency only survives if it is saved after the receive method.
 */
package fr.caldetro.android.customerarea.opposition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.opposition.LaunchOppositionData
import fr.caldetro.android.customerarea.opposition.navigation.cardmethod.OppositionCardReceiveMethodViewState
import fr.caldetro.android.customerarea.opposition.navigation.form.CardOppositionFormModel
import fr.caldetro.android.customerarea.opposition.navigation.passwordmethod.OppositionPasswordReceiveMethodType
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.emit
import kotlinx.coroutines.launch

class CardOppositionViewModel : BaseViewModel() {

    companion object {}

    sealed class OppositionFromUiState {
        /**
         * Holds the O/N flag already turned into a Boolean, the profile name, and the very data
         * object the view model keeps changing.
         */
        data class Success(val newCardRequested: Boolean, val username: String,val launchOppositionData: LaunchOppositionData) :
            OppositionFromUiState()
    }

    private val _uiFormState = MutableLiveData<OppositionFromUiState>()
    val uiFormState: LiveData<OppositionFromUiState> = _uiFormState

    /**
     * A val, so this one object is never replaced; every step writes into it field by field.
     */
    val data: LaunchOppositionData = LaunchOppositionData()


    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun saveAgency(agencyCode: String?) {
        // A null code is stored as an empty string, the same value saveCardReceiveMethod writes to
        // mean no agency.
        data.agencyCode =agencyCode ?: ""
    }

    fun saveCardReceiveMethod(model: OppositionCardReceiveMethodViewState) {
        data.newCardDeliveryLocation= model.methodType.code
        data.agencyCode ="" //clear any previously selected agency
    }

    fun saveCardLostDetails(
        cardOppositionFormModel: CardOppositionFormModel,
        newCardRequested: Boolean
    ) {
        // The flag is kept as the string "O" or "N"; checkForms turns it back into a Boolean by
        // comparing it with "O".
        data.newCardRequested= if (newCardRequested) "O" else "N"
        data.stealingDate =cardOppositionFormModel.date
        data.stealingTime=cardOppositionFormModel.time
        data.codeStolen=cardOppositionFormModel.lostOrStoleCodeType.code
        data.oppositionMotiv=cardOppositionFormModel.lostOrStoleType.code
    }

    fun savePasswordReceiveMethod(passwordMethod: OppositionPasswordReceiveMethodType) {
        data.preferredPinCardDeliveryMethod=passwordMethod.code
    }

    fun savePhoneNumberId(phoneNumberId: String) {
        data.chosenPhoneNumberId=phoneNumberId
    }

    /**
     * Runs inside a coroutine started by launch: it fills the identifiers first, then emits a
     * Success built from the now complete data.
     */
    fun checkForms(
        cardContractId : String,
        accountAgency: String,
        accountNumber: String,
        maskedPan: String,

    ) = launch {
        populateLaunchOppositionData(cardContractId, accountAgency, accountNumber, maskedPan)
        val oppositionFormUiState = OppositionFromUiState.Success(
            data.newCardRequested == "O", userSession.currentProfile?.name ?: "",
            data
        )
        _uiFormState.emit(
            oppositionFormUiState
        )
    }

    /**
     * Overwrites the identifier fields on every call. contractId becomes empty when there is no
     * current profile or it has no contract number.
     */
    fun populateLaunchOppositionData(
        cardContractId: String,
        accountAgency: String,
        accountNumber: String,
        maskedPan: String
    ) {
        val currentProfile = userSession.currentProfile
        data.apply {
            contractId= currentProfile?.contractNumber?:""
            // The this. prefix is needed because the parameters share the property names and would
            // otherwise shadow them inside apply.
            this.cardContractId=cardContractId
            this.accountAgency=accountAgency
            this.accountNumber= accountNumber
            this.maskedPan = maskedPan
        }
    }
}
