/*
 * Describes the navigation action from the account alerts screen to the setting alerts list,
 * carrying one AlertPreferenceModel under the key "alertPreference". The outer class cannot be
 * instantiated, and callers go through the companion factory, which returns the action typed as
 * NavDirections. arguments builds a new Bundle on each access, storing the model as Parcelable if
 * possible, else as Serializable, and otherwise throws.
 */
package fr.caldetro.android.customerarea.alerting.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.alerting.domain.AlertPreferenceModel
import java.io.Serializable

class AccountAlertsFragmentDirections private constructor() {
  data class ContinueToSettingAlertsListFragment(
    val alertPreference: AlertPreferenceModel
  ) : NavDirections {
    /**
     * Must match the action id declared in the navigation graph.
     */
    override val actionId: Int = R.id.continueToSettingAlertsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Whatever reads this argument must use the same "alertPreference" key.
        if (Parcelable::class.java.isAssignableFrom(AlertPreferenceModel::class.java)) {
          result.putParcelable("alertPreference", this.alertPreference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertPreferenceModel::class.java)) {
          result.putSerializable("alertPreference", this.alertPreference as Serializable)
        } else {
          throw UnsupportedOperationException(AlertPreferenceModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun continueToSettingAlertsListFragment(alertPreference: AlertPreferenceModel): NavDirections =
        ContinueToSettingAlertsListFragment(alertPreference)
  }
}
