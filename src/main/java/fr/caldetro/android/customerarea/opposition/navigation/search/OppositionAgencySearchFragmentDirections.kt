/*
 * Navigation from the agency search screen to the password-method destination, carrying the
 * contract id and the at-home delivery choice.
 */
package fr.caldetro.android.customerarea.opposition.navigation.search

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R

class OppositionAgencySearchFragmentDirections private constructor() {
  data class ChoosePasswordMethod(
    val contractId: String,
    val receiveCardAtHome: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.choosePasswordMethod

    /**
     * A new Bundle is built on every read, so changing a returned bundle does not alter these
     * directions.
     */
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
  }
}
