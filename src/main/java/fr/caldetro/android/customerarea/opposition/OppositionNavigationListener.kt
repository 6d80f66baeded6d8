/*
 * Declares one callback for each step of the card opposition flow: agency, lost-card form, card
 * receive method, PIN receive method, phone number and final keypad result. Screens report their
 * result to whatever implements it.
 */
package fr.caldetro.android.customerarea.opposition

import fr.caldetro.android.customerarea.opposition.navigation.cardmethod.OppositionCardReceiveMethodViewState
import fr.caldetro.android.customerarea.opposition.navigation.form.CardOppositionFormModel
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadViewModel
import fr.caldetro.android.customerarea.opposition.navigation.passwordmethod.OppositionPasswordReceiveMethodType

interface OppositionNavigationListener {
    /**
     * Nullable, like saveAgency's parameter, which stores null as an empty string.
     */
    fun onAgencySelected(agencyCode: String?)
    /**
     * Both continue variants take the same form model; which one is called tells whether a new
     * card is wanted.
     */
    fun continueOpposition(cardOppositionFormModel: CardOppositionFormModel)
    fun continueOppositionWithoutNewCard(cardOppositionFormModel: CardOppositionFormModel)
    fun validateCardReceiveMethod(method: OppositionCardReceiveMethodViewState)
    fun validatePasswordReceiveMethod(method: OppositionPasswordReceiveMethodType)
    fun validatePhoneNumber(phoneNumber:String)
    fun onOppositionCardResult(oppositionData:OppositionKeypadViewModel.PasswordViewState.Success)
}
