/*
 * These are the two navigation actions that leave the appointment summary screen. Each one is a
 * NavDirections object that pairs an action id from R.id with a Bundle of arguments. Callers get
 * them through the companion factory functions. Each arguments getter builds a new Bundle on every
 * access, and its key names must match what the destination reads.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.BookedAppointmentModel
import java.io.Serializable

class TakeAppointmentSummaryFragmentDirections {
    data class AddOrModifyComment(
        val appointmentModel: AppointmentModel,
        val wsagdContext: String
    ) : NavDirections {
        /**
         * Because actionId is fixed for the class, navigating with this object always fires the
         * addOrModifyComment action of the navigation graph.
         */
        override val actionId: Int = R.id.addOrModifyComment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This uses the same runtime choice as the args class, where Parcelable wins over
                // Serializable. A model implementing neither throws only when arguments is read,
                // not when the object is built.
                if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                    result.putParcelable("appointmentModel", this.appointmentModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                    result.putSerializable("appointmentModel", this.appointmentModel as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AppointmentModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("wsagdContext", this.wsagdContext)
                return result
            }
    }

    /**
     * oldAppointmentId defaults to -1 both here and in the factory below, so leaving it out still
     * writes an int under "oldAppointmentId".
     */
    data class ContinueToConfirmAppointment(
        val bookedAppointment: BookedAppointmentModel,
        val wsagdContext: String,
        val reason: String,
        val oldAppointmentId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.continueToConfirmAppointment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BookedAppointmentModel::class.java)) {
                    result.putParcelable(
                        "bookedAppointment",
                        this.bookedAppointment as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(BookedAppointmentModel::class.java)) {
                    result.putSerializable("bookedAppointment", this.bookedAppointment as Serializable)
                } else {
                    throw UnsupportedOperationException(BookedAppointmentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // All four values are written on each access, including the default
                // oldAppointmentId, so every key is present in the Bundle.
                result.putString("wsagdContext", this.wsagdContext)
                result.putInt("oldAppointmentId", this.oldAppointmentId)
                result.putString("reason", this.reason)
                return result
            }
    }

    companion object {
        fun addOrModifyComment(
            appointmentModel: AppointmentModel,
            wsagdContext: String
        ): NavDirections = AddOrModifyComment(appointmentModel, wsagdContext)


        /**
         * This returns the concrete data class typed as NavDirections, so callers can pass it to
         * NavController.navigate without touching its fields.
         */
        fun continueToConfirmAppointment(
            bookedAppointment: BookedAppointmentModel,
            wsagdContext: String,
            reason: String,
            oldAppointmentId: Int = -1
        ): NavDirections =
            ContinueToConfirmAppointment(bookedAppointment, wsagdContext, reason, oldAppointmentId)
    }

}
