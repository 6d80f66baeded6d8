/*
 * Converts the summary screen's two arguments, an AppointmentModel and the wsagdContext string,
 * between a typed object and the Bundle or SavedStateHandle forms used by AndroidX Navigation.
 * toBundle and toSavedStateHandle write under the keys "appointmentModel" and "wsagdContext", and
 * fromBundle and fromSavedStateHandle read the same keys back, so both sides must keep the same
 * names. The model is stored as Parcelable or Serializable, chosen at runtime by checking its
 * class, and every method throws UnsupportedOperationException if it is neither. The readers throw
 * IllegalArgumentException when a key is missing or holds null.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import java.io.Serializable

data class TakeAppointmentSummaryFragmentArgs(
    val appointmentModel: AppointmentModel,
    val wsagdContext: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a model implementing both is written with
        // putParcelable; the check looks at the class rather than the instance, so every call
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
            result.putParcelable("appointmentModel", this.appointmentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
            result.putSerializable("appointmentModel", this.appointmentModel as Serializable)
        } else {
            throw UnsupportedOperationException(AppointmentModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The string goes under the fixed key that fromBundle reads, so renaming either side
        // breaks the round trip.
        result.putString("wsagdContext", this.wsagdContext)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
            result.set("appointmentModel", this.appointmentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
            result.set("appointmentModel", this.appointmentModel as Serializable)
        } else {
            throw UnsupportedOperationException(
                AppointmentModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("wsagdContext", this.wsagdContext)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TakeAppointmentSummaryFragmentArgs {
            // Setting the class loader lets the Bundle find app classes such as AppointmentModel
            // when it unparcels; without it, reading a custom Parcelable may fail to resolve the
            // class.
            bundle.classLoader = TakeAppointmentSummaryFragmentArgs::class.java.classLoader
            val appointmentModel : AppointmentModel?
            if (bundle.containsKey("appointmentModel")) {
                // This repeats the class check from toBundle, so a model that is neither
                // Parcelable nor Serializable is rejected before the Bundle is read.
                if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)
                ) {
                    // A key that is present but holds null gets its own error, separate from a
                    // missing key, so a caller can tell an explicit null from an omitted argument.
                    appointmentModel = bundle.get("appointmentModel") as AppointmentModel?
                    if (appointmentModel == null) {
                        throw IllegalArgumentException("Argument \"appointmentModel\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        AppointmentModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"appointmentModel\" is missing and does not have an android:defaultValue")
            }

            val wsagdContext: String?
            if (bundle.containsKey("wsagdContext")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, so both cases end in the null error below.
                wsagdContext = bundle.getString("wsagdContext")
                if (wsagdContext == null) {
                    throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
            }
            return TakeAppointmentSummaryFragmentArgs(appointmentModel, wsagdContext)
        }

        /**
         * This follows the same checks and error order as fromBundle, but values come from the
         * handle's typed get operator, so no class loader step is needed.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TakeAppointmentSummaryFragmentArgs {
            val appointmentModel : AppointmentModel?
            if (savedStateHandle.contains("appointmentModel")) {
                if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)
                ) {
                    appointmentModel = savedStateHandle["appointmentModel"]
                    if (appointmentModel == null) {
                        throw IllegalArgumentException(
                            "Argument \"appointmentModel\" is marked as non-null but was passed a null value"
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        AppointmentModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"appointmentModel\" is missing and does not have an android:defaultValue"
                )
            }

            val wsagdContext : String?
            if (savedStateHandle.contains("wsagdContext")) {
                wsagdContext = savedStateHandle["wsagdContext"]
                if (wsagdContext == null) {
                    throw IllegalArgumentException(
                        "Argument \"wsagdContext\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"wsagdContext\" is missing and does not have an android:defaultValue"
                )
            }
            return TakeAppointmentSummaryFragmentArgs(appointmentModel, wsagdContext!!)
        }
    }
}
