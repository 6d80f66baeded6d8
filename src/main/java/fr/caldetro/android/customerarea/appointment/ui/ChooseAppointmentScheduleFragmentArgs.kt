/*
 * Holds the three required arguments (a context string, an AppointmentModel and an
 * AppointmentDurationModel) and converts them to and from a Bundle and a SavedStateHandle. The
 * writers and readers use the same fixed keys, "wsagdContext", "appointmentModel" and "duration",
 * so any renaming must be made on both sides. For the two model types, the storage form is picked
 * at run time: Parcelable if the declared class implements it, otherwise Serializable, otherwise
 * UnsupportedOperationException. The readers reject a missing key or a null value with
 * IllegalArgumentException, so a built instance always has all three fields set.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import fr.caldetro.android.customerarea.appointment.domain.AppointmentDurationModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import java.io.Serializable

data class ChooseAppointmentScheduleFragmentArgs(
    val wsagdContext: String,
    val appointmentModel: AppointmentModel,
    val duration: AppointmentDurationModel) : NavArgs {
  /**
   * Builds a new Bundle on each call; the three keys are distinct, so the order of the puts does
   * not affect the result.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("wsagdContext", this.wsagdContext)
    // The check is on the declared class, not on the instance, so every call takes the same
    // branch; Parcelable is tried first, so a type implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
      __result.putParcelable("appointmentModel", this.appointmentModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
      __result.putSerializable("appointmentModel", this.appointmentModel as Serializable)
    } else {
      // Reached only when AppointmentModel implements neither interface; the method then throws
      // before returning any Bundle.
      throw UnsupportedOperationException(AppointmentModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same Parcelable-then-Serializable choice as above, applied to the duration.
    if (Parcelable::class.java.isAssignableFrom(AppointmentDurationModel::class.java)) {
      __result.putParcelable("duration", this.duration as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppointmentDurationModel::class.java)) {
      __result.putSerializable("duration", this.duration as Serializable)
    } else {
      throw UnsupportedOperationException(AppointmentDurationModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  /**
   * Writes the same keys as toBundle into a new SavedStateHandle, so fromSavedStateHandle can read
   * the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("wsagdContext", this.wsagdContext)
    if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
      __result.set("appointmentModel", this.appointmentModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
      __result.set("appointmentModel", this.appointmentModel as Serializable)
    } else {
      throw UnsupportedOperationException(AppointmentModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AppointmentDurationModel::class.java)) {
      __result.set("duration", this.duration as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppointmentDurationModel::class.java)) {
      __result.set("duration", this.duration as Serializable)
    } else {
      throw UnsupportedOperationException(AppointmentDurationModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChooseAppointmentScheduleFragmentArgs {
      // Setting the class loader before any read lets the Bundle unparcel the app's own model
      // classes; without it, reading appointmentModel or duration could fail to find those
      // classes.
      bundle.classLoader = ChooseAppointmentScheduleFragmentArgs::class.java.classLoader
      val __wsagdContext : String?
      if (bundle.containsKey("wsagdContext")) {
        __wsagdContext = bundle.getString("wsagdContext")
        if (__wsagdContext == null) {
          throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
      }
      val __appointmentModel : AppointmentModel?
      if (bundle.containsKey("appointmentModel")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
          // get returns whatever object was stored under the key. The cast to a nullable type lets
          // a null through so the check below can reject it, while a value of another type throws
          // ClassCastException here.
          __appointmentModel = bundle.get("appointmentModel") as AppointmentModel?
        } else {
          throw UnsupportedOperationException(AppointmentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__appointmentModel == null) {
          throw IllegalArgumentException("Argument \"appointmentModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentModel\" is missing and does not have an android:defaultValue")
      }
      val __duration : AppointmentDurationModel?
      if (bundle.containsKey("duration")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentDurationModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentDurationModel::class.java)) {
          __duration = bundle.get("duration") as AppointmentDurationModel?
        } else {
          throw UnsupportedOperationException(AppointmentDurationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__duration == null) {
          throw IllegalArgumentException("Argument \"duration\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
      }
      // Every path that left a local null has thrown by this point, so the three values are
      // smart-cast to non-null.
      return ChooseAppointmentScheduleFragmentArgs(__wsagdContext, __appointmentModel, __duration)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseAppointmentScheduleFragmentArgs {
      val __wsagdContext : String?
      if (savedStateHandle.contains("wsagdContext")) {
        __wsagdContext = savedStateHandle["wsagdContext"]
        if (__wsagdContext == null) {
          throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
      }
      val __appointmentModel : AppointmentModel?
      if (savedStateHandle.contains("appointmentModel")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
          // The generic get takes its type from __appointmentModel, so a stored value of another
          // class surfaces as a cast failure rather than as null.
          __appointmentModel = savedStateHandle["appointmentModel"]
        } else {
          throw UnsupportedOperationException(AppointmentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__appointmentModel == null) {
          throw IllegalArgumentException("Argument \"appointmentModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentModel\" is missing and does not have an android:defaultValue")
      }
      val __duration : AppointmentDurationModel?
      if (savedStateHandle.contains("duration")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentDurationModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentDurationModel::class.java)) {
          __duration = savedStateHandle["duration"]
        } else {
          throw UnsupportedOperationException(AppointmentDurationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__duration == null) {
          throw IllegalArgumentException("Argument \"duration\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, all three values are non-null here because every null or missing case
      // has thrown.
      return ChooseAppointmentScheduleFragmentArgs(__wsagdContext, __appointmentModel, __duration)
    }
  }
}
