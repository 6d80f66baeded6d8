/*
 * Describes navigation from the password keypad screen to two destinations. DisplayPasswordAction
 * goes to the password display and carries a display type and an optional keypad array as bundle
 * arguments under the displayPasswordAction id. The companion builds either that action or an
 * argument-free calendar action.
 */
package fr.caldetro.android.customerarea.update.password.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.update.password.UpdatePasswordDisplayType
import java.io.Serializable

class UpdatePasswordKeypadFragmentDirections private constructor() {
  public data class DisplayPasswordAction(
    public val displayType: UpdatePasswordDisplayType = UpdatePasswordDisplayType.CURRENT,
    public val keypad: IntArray? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.displayPasswordAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is tested for Parcelable first, then Serializable; if UpdatePasswordDisplayType
        // is neither, no displayType entry is written.
        if (Parcelable::class.java.isAssignableFrom(UpdatePasswordDisplayType::class.java)) {
          result.putParcelable("displayType", this.displayType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdatePasswordDisplayType::class.java)
            ) {
          result.putSerializable("displayType", this.displayType as Serializable)
        }
        // A null keypad is still stored, so the "keypad" key is present with a null value.
        result.putIntArray("keypad", this.keypad)
        return result
      }
  }

  public companion object {
    public fun displayPasswordAction(displayType: UpdatePasswordDisplayType =
        UpdatePasswordDisplayType.CURRENT, keypad: IntArray? = null): NavDirections =
        DisplayPasswordAction(displayType, keypad)

    public fun displayCalendarAction(): NavDirections =
        ActionOnlyNavDirections(R.id.displayCalendarAction)
  }
}
