/*
 * Builds the navigation action that moves from the comment screen to the appointment summary,
 * carrying an appointment model and the wsagdContext string. The companion factory wraps both
 * values in a data class, and its arguments property packs them into a new Bundle each time it is
 * read.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import java.io.Serializable

class TakeAppointmentCommentFragmentDirections private constructor() {
  public data class ContinueToAppointmentSummary(
    public val appointmentModel: AppointmentModel,
    public val wsagdContext: String
  ) : NavDirections {
    public override val actionId: Int = R.id.continueToAppointmentSummary

    public override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            // The test is on the declared class, not the instance, so every call takes the same
            // branch. Parcelable wins when both interfaces are implemented. A class with neither
            // interface makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                result.putParcelable("appointmentModel", this.appointmentModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java))
                    {
                result.putSerializable("appointmentModel", this.appointmentModel as Serializable)
            } else {
                throw UnsupportedOperationException("${AppointmentModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key names must match those the receiving screen reads, or the value is lost.
            result.putString("wsagdContext", this.wsagdContext)
            return result
        }
  }

  public companion object {
    public fun continueToAppointmentSummary(appointmentModel: AppointmentModel,
        wsagdContext: String): NavDirections = ContinueToAppointmentSummary(appointmentModel,
        wsagdContext)
  }
}
