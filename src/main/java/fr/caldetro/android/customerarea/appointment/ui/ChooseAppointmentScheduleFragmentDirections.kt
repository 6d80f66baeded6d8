/*
 * Describes the two navigation actions leaving this screen, each as a NavDirections value pairing
 * an action id from R with an argument Bundle. Callers use the companion factories, which return
 * the plain NavDirections type; the arguments getter then builds a new Bundle on each read. The
 * keys written here must match the keys the target destinations read.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.ClientPhoneNumberModel
import java.io.Serializable

class ChooseAppointmentScheduleFragmentDirections {
  /**
   * equals and hashCode of this data class compare clientPhoneNumbers by array identity, not by
   * content.
   */
  data class ContinueToPhoneNumbers(
    val clientPhoneNumbers: Array<ClientPhoneNumberModel>,
    val appointmentModel: AppointmentModel,
    val wsagdContext: String
  ) : NavDirections {
    /**
     * The id is fixed per class; navigation looks it up in the graph to choose the target.
     */
    override val actionId: Int = R.id.continueToPhoneNumbers

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        // putParcelableArray takes an array of Parcelable, so ClientPhoneNumberModel has to
        // implement Parcelable for this line to compile; an empty array is stored as it is.
        __result.putParcelableArray("clientPhoneNumbers", this.clientPhoneNumbers)
        // Stores the model as Parcelable if its declared class implements it, otherwise as
        // Serializable, and throws if it implements neither.
        if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
          __result.putParcelable("appointmentModel", this.appointmentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
          __result.putSerializable("appointmentModel", this.appointmentModel as Serializable)
        } else {
          throw UnsupportedOperationException(AppointmentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("wsagdContext", this.wsagdContext)
        return __result
      }
  }

  /**
   * Carries the same appointment and context string as ContinueToPhoneNumbers, but without the
   * phone numbers.
   */
  data class ContinueToAppointmentComment(
    val appointmentModel: AppointmentModel,
    val wsagdContext: String
  ) : NavDirections {
    override val actionId: Int = R.id.continueToAppointmentComment

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
          __result.putParcelable("appointmentModel", this.appointmentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
          __result.putSerializable("appointmentModel", this.appointmentModel as Serializable)
        } else {
          throw UnsupportedOperationException(AppointmentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("wsagdContext", this.wsagdContext)
        return __result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface type, so callers pass the result straight to navigation
     * without depending on the concrete class.
     */
    fun continueToPhoneNumbers(
      clientPhoneNumbers: Array<ClientPhoneNumberModel>,
      appointmentModel: AppointmentModel,
      wsagdContext: String
    ): NavDirections = ContinueToPhoneNumbers(clientPhoneNumbers, appointmentModel, wsagdContext)

    fun continueToAppointmentComment(appointmentModel: AppointmentModel, wsagdContext: String):
        NavDirections = ContinueToAppointmentComment(appointmentModel, wsagdContext)
  }
}
