/*
 * Holds the arguments of the booking comment step, the AppointmentModel being built plus a context
 * string, and moves them in and out of a Bundle or a SavedStateHandle. The model has no fixed
 * storage type. Each method checks at runtime whether AppointmentModel implements Parcelable or
 * Serializable, preferring Parcelable, and throws UnsupportedOperationException if it implements
 * neither. The from* factories require both keys with non-null values and otherwise throw
 * IllegalArgumentException. The keys match those written by
 * TakeAppointmentCommentFragment.createArguments.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import java.io.Serializable

data class TakeAppointmentCommentFragmentArgs(
  val appointmentModel: AppointmentModel,
  val wsagdContext: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a model implementing both interfaces is written with
    // putParcelable. The test depends only on the class, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
      result.putParcelable("appointmentModel", this.appointmentModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
      result.putSerializable("appointmentModel", this.appointmentModel as Serializable)
    } else {
      // Reached only when the model class implements neither interface, in which case the
      // arguments cannot be stored at all.
      throw UnsupportedOperationException(AppointmentModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("wsagdContext", this.wsagdContext)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
      // The same type test as toBundle decides how the model is stored in the handle.
      result.set("appointmentModel", this.appointmentModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
      result.set("appointmentModel", this.appointmentModel as Serializable)
    } else {
      throw UnsupportedOperationException(AppointmentModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("wsagdContext", this.wsagdContext)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TakeAppointmentCommentFragmentArgs {
      // Needed before bundle.get so that the model's class can be resolved when a Parcelable value
      // is unparcelled.
      bundle.setClassLoader(TakeAppointmentCommentFragmentArgs::class.java.classLoader)
      val __appointmentModel : AppointmentModel?
      if (bundle.containsKey("appointmentModel")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
          // bundle.get returns the stored object however it was put, so one cast covers both the
          // Parcelable and Serializable cases; a value of another type under this key fails the
          // cast with ClassCastException.
          __appointmentModel = bundle.get("appointmentModel") as AppointmentModel?
        } else {
          throw UnsupportedOperationException(AppointmentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Rejects a key that is present but holds null, as distinct from a missing key.
        if (__appointmentModel == null) {
          throw IllegalArgumentException("Argument \"appointmentModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentModel\" is missing and does not have an android:defaultValue")
      }
      val __wsagdContext : String?
      if (bundle.containsKey("wsagdContext")) {
        __wsagdContext = bundle.getString("wsagdContext")
        if (__wsagdContext == null) {
          throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
      }
      return TakeAppointmentCommentFragmentArgs(__appointmentModel, __wsagdContext)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TakeAppointmentCommentFragmentArgs {
      val __appointmentModel : AppointmentModel?
      if (savedStateHandle.contains("appointmentModel")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
          // Reads the value as nullable so that a stored null reaches the null check below instead
          // of failing earlier.
          __appointmentModel = savedStateHandle.get<AppointmentModel?>("appointmentModel")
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
      val __wsagdContext : String?
      if (savedStateHandle.contains("wsagdContext")) {
        __wsagdContext = savedStateHandle["wsagdContext"]
        // The context string must be non-null even though its key exists.
        if (__wsagdContext == null) {
          throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
      }
      return TakeAppointmentCommentFragmentArgs(__appointmentModel, __wsagdContext)
    }
  }
}
