/*
 * Describes the navigation action from the appointment listing screen to the appointment details
 * screen, carrying one wsagdContext string. The companion factory builds the action. A caller
 * hands it on as NavDirections, which exposes the action's resource id and its argument Bundle.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R

class AppointmentListingFragmentDirections private constructor() {
    class ActionAppointmentListingFragmentToAppointmentDetailsFragment(
        val wsagdContext: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_appointmentListingFragment_to_appointmentDetailsFragment

        /**
         * A new Bundle is built on each access, so editing one returned bundle does not change
         * later ones.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("wsagdContext", this.wsagdContext)
                return result
            }

        /**
         * Equality depends only on the exact class and wsagdContext, which keeps it consistent
         * with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionAppointmentListingFragmentToAppointmentDetailsFragment

            if (wsagdContext != other.wsagdContext) return false

            return true
        }

        override fun hashCode(): Int {
            return wsagdContext.hashCode()
        }

        override fun toString(): String =
                "ActionAppointmentListingFragmentToAppointmentDetailsFragment(wsagdContext=$wsagdContext)"
    }

    companion object {
        fun actionAppointmentListingFragmentToAppointmentDetailsFragment(wsagdContext: String):
            NavDirections =
                ActionAppointmentListingFragmentToAppointmentDetailsFragment(wsagdContext)
    }
}
