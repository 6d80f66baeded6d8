/*
 * Builds the navigation action from the phone-number step to the appointment comment step. The
 * companion function wraps an appointment model and a wsagdContext string in a NavDirections whose
 * actionId is R.id.continueToAppointmentComment and whose Bundle holds them under
 * "appointmentModel" and "wsagdContext"; the destination must read those same keys.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import java.io.Serializable

class TakeAppointmentPhoneNumberFragmentDirections {

    companion object {
        fun continueToAppointmentComment(appointmentModel: AppointmentModel, wsagdContext: String): NavDirections =
            ContinueToAppointmentComment(appointmentModel = appointmentModel, wsagdContext = wsagdContext)
    }

    /**
     * Holds only the two values; the phone-number list is not passed on.
     */
    class ContinueToAppointmentComment(val appointmentModel: AppointmentModel, val wsagdContext: String) : NavDirections {
        override val actionId: Int = R.id.continueToAppointmentComment

        /**
         * A getter, so each access builds a new Bundle from the current fields.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // Same rule as the arguments class: Parcelable is chosen when implemented, else
                // Serializable, else the call throws.
                if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                    putParcelable("appointmentModel", this@ContinueToAppointmentComment.appointmentModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                    putSerializable("appointmentModel", this@ContinueToAppointmentComment.appointmentModel as Serializable)
                } else {
                    throw UnsupportedOperationException(AppointmentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("wsagdContext", wsagdContext)
            }

        /**
         * Two actions are equal when both fields are equal, whatever instance holds them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContinueToAppointmentComment) return false
            if (appointmentModel != other.appointmentModel) return false
            if (wsagdContext != other.wsagdContext) return false
            return true
        }

        /**
         * Combines the two hashes as 31 times the first plus the second, e.g. model hash 2 and
         * context hash 5 give 67.
         */
        override fun hashCode(): Int {
            var result = appointmentModel.hashCode()
            result = 31 * result + wsagdContext.hashCode()
            return result
        }

        override fun toString(): String = "ContinueToAppointmentComment(appointmentModel=$appointmentModel, wsagdContext=$wsagdContext)"
    }
}
