/*
 * Builds the navigation actions that leave the reasons screen. Each action packs its arguments
 * into a Bundle under fixed string keys. The two private data classes hold the arguments, and the
 * companion factory methods are the only way to create them. Each class exposes an action id and
 * builds a new Bundle every time arguments is read. Model objects go in as Parcelable when their
 * declared class implements it, otherwise as Serializable, otherwise the getter throws. Strings go
 * in with putString.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentDurationModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentReasonsModel
import java.io.Serializable

/**
 * The private constructor means nothing creates an instance; callers only use the companion
 * functions.
 */
class AppointmentReasonsFragmentDirections private constructor() {
    private data class ContinueToPreciseReason(
        val appointmentReasons: AppointmentReasonsModel,
        val appointmentNature: String,
        val wsagdContext: String,
        val appointmentPlace: String
    ) : NavDirections {
        /**
         * The resource id of the navigation action that the controller follows with this Bundle.
         */
        override val actionId: Int = R.id.continueToPreciseReason

        /**
         * The check below tests the declared class, not the runtime object, so each model type
         * always takes the same branch. Parcelable is tried first, so a class implementing both
         * interfaces is parcelled.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle on every read, so changes a caller makes to one result do not reach
                // the next.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AppointmentReasonsModel::class.java)) {
                    result.putParcelable("appointmentReasons", this.appointmentReasons as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppointmentReasonsModel::class.java)) {
                    result.putSerializable("appointmentReasons", this.appointmentReasons as Serializable)
                } else {
                    // This is thrown lazily, when arguments is read, not when the action is
                    // created through the factory.
                    throw UnsupportedOperationException(AppointmentReasonsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The three strings are stored as given under keys named after their properties.
                result.putString("appointmentNature", this.appointmentNature)
                result.putString("wsagdContext", this.wsagdContext)
                result.putString("appointmentPlace", this.appointmentPlace)
                return result
            }
    }

    private data class ContinueToChooseAppointmentSchedule(
        val wsagdContext: String,
        val appointmentModel: AppointmentModel,
        val duration: AppointmentDurationModel
    ) : NavDirections {
        override val actionId: Int = R.id.continueToChooseAppointmentSchedule

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("wsagdContext", this.wsagdContext)
                // The same Parcelable-then-Serializable rule applies here. If appointmentModel
                // fails, the exception stops the getter before duration is checked.
                if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                    result.putParcelable("appointmentModel", this.appointmentModel as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                    result.putSerializable("appointmentModel", this.appointmentModel as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(AppointmentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Duration is checked on its own, independently of appointmentModel.
                if (Parcelable::class.java.isAssignableFrom(AppointmentDurationModel::class.java)) {
                    result.putParcelable("duration", this.duration as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppointmentDurationModel::
                    class.java)) {
                    result.putSerializable("duration", this.duration as Serializable)
                } else {
                    throw UnsupportedOperationException(AppointmentDurationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun continueToPreciseReason(
            appointmentReasons: AppointmentReasonsModel,
            appointmentNature: String,
            wsagdContext: String,
            appointmentPlace: String
        ): NavDirections = ContinueToPreciseReason(appointmentReasons,
                appointmentNature, wsagdContext, appointmentPlace)

        fun continueToChooseAppointmentSchedule(
            wsagdContext: String,
            appointmentModel: AppointmentModel,
            duration: AppointmentDurationModel
        ): NavDirections = ContinueToChooseAppointmentSchedule(wsagdContext, appointmentModel,
                duration)
    }
}
