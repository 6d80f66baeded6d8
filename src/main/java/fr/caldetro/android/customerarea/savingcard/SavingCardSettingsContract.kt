/*
 * Declares the view and presenter pair for the saving card settings screen. The presenter gets the
 * card details, the beneficiary lists, a round choice and a keypad entry. It answers through the
 * view's init, toggle, error and validation callbacks.
 */
package fr.caldetro.android.customerarea.savingcard

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel
import java.util.ArrayList

interface SavingCardSettingsContract {
    interface View : BaseContract.BaseView {
        fun initVirtualCard()
        fun initFromView(fromName: String, fromAccountNumber: String)
        fun initToView(frequency: String, beneficiaries: List<SavingCardSettingsBeneficiaryModel>, canAdd: Boolean)
        fun initRoundView(clickable: Boolean, roundIn: String)
        fun activateService()
        fun desactivateService()
        /**
         * Lets the presenter enable or disable validation as the settings change.
         */
        fun toggleValidateButton(isActivate: Boolean)
        fun displayUpdateSettingsError(throwable: Throwable)
        fun onValidateUpdateSettings()
    }

    interface Presenter {
        /**
         * The chosen beneficiaries and the ones still available come in as two separate lists.
         */
        fun initSettings(cardDetailViewModel: CardDetailViewModel, beneficiaries: ArrayList<SavingCardSettingsBeneficiaryModel>, availableBeneficiaries: ArrayList<SavingCardSettingsBeneficiaryModel>)
        fun toggleService(cardDetailViewModel: CardDetailViewModel)
        fun updateBeneficiaries(beneficiaries: List<SavingCardSettingsBeneficiaryModel>)
        fun updateRoundSettings(cardDetailViewModel: CardDetailViewModel, round: String)
        fun validateSettings(keypad: String)
    }
}
