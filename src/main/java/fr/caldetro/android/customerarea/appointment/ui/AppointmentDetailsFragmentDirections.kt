/*
 * Builds the navigation action from appointment details to the comment screen. It bundles the
 * context, the appointment id and the comment under fixed keys. The private constructor and the
 * private action class leave the companion factory as the only way to get one, typed as
 * NavDirections.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R

class AppointmentDetailsFragmentDirections private constructor() {
  private data class ActionAppointmentDetailsFragmentToAppointmentDetailsCommentFragment(
    val wsagdContext: String,
    val appointmentId: Int,
    val appointmentComment: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_appointmentDetailsFragment_to_appointmentDetailsCommentFragment

    /**
     * A new Bundle is built on each read; its keys must match the argument names the comment
     * destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("wsagdContext", this.wsagdContext)
        result.putInt("appointmentId", this.appointmentId)
        result.putString("appointmentComment", this.appointmentComment)
        return result
      }
  }

  companion object {
    fun actionAppointmentDetailsFragmentToAppointmentDetailsCommentFragment(
      wsagdContext: String,
      appointmentId: Int,
      appointmentComment: String
    ): NavDirections =
        ActionAppointmentDetailsFragmentToAppointmentDetailsCommentFragment(wsagdContext,
        appointmentId, appointmentComment)
  }
}
