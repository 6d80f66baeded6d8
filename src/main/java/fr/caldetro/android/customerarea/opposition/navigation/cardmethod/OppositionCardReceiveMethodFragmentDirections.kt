/*
 * Builds the NavDirections for the two actions that leave this screen. The actionIds come from
 * R.id, so they have to exist in the navigation graph.
 */
package fr.caldetro.android.customerarea.opposition.navigation.cardmethod

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R

class OppositionCardReceiveMethodFragmentDirections private constructor() {
  /**
   * Carries the action id together with a Bundle holding the contract id and whether the card is
   * received at home.
   */
  data class ChoosePasswordMethod(
    val contractId: String,
    val receiveCardAtHome: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.choosePasswordMethod

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("contractId", this.contractId)
        result.putBoolean("receiveCardAtHome", this.receiveCardAtHome)
        return result
      }
  }

  companion object {
    fun choosePasswordMethod(contractId: String, receiveCardAtHome: Boolean): NavDirections =
        ChoosePasswordMethod(contractId, receiveCardAtHome)

    /**
     * This action passes no arguments.
     */
    fun otherAgenciesMethod(): NavDirections =
        ActionOnlyNavDirections(R.id.otherAgenciesMethod)
  }
}
