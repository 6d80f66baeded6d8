/*
 * Holds the four arguments of the confirmation screen and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. The two writers store the same keys that fromBundle
 * and fromSavedStateHandle read back, so renaming a key means changing all four methods. Only
 * oldAppointmentId is optional and falls back to -1. A missing or null required value raises
 * IllegalArgumentException, and a model class that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import fr.caldetro.android.customerarea.appointment.domain.BookedAppointmentModel
import java.io.Serializable

data class TakeAppointmentConfirmFragmentArgs(
  val bookedAppointment: BookedAppointmentModel,
  val wsagdContext: String,
  val reason: String,
  val oldAppointmentId: Int = -1,
) : NavArgs {
  /**
   * oldAppointmentId is always written, even when it is -1, so a round trip through fromBundle
   * returns the same value rather than relying on the default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The same class-level check is used in all four methods. Parcelable is tried first, so a
    // model implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(BookedAppointmentModel::class.java)) {
      result.putParcelable("bookedAppointment", this.bookedAppointment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookedAppointmentModel::class.java)) {
      result.putSerializable("bookedAppointment", this.bookedAppointment as Serializable)
    } else {
      throw UnsupportedOperationException(BookedAppointmentModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("wsagdContext", this.wsagdContext)
    result.putInt("oldAppointmentId", this.oldAppointmentId)
    result.putString("reason", this.reason)
    return result
  }

  /**
   * Mirrors toBundle key for key. The result is meant to be read back with fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BookedAppointmentModel::class.java)) {
      result.set("bookedAppointment", this.bookedAppointment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookedAppointmentModel::class.java)) {
      result.set("bookedAppointment", this.bookedAppointment as Serializable)
    } else {
      throw UnsupportedOperationException(BookedAppointmentModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("wsagdContext", this.wsagdContext)
    result.set("oldAppointmentId", this.oldAppointmentId)
    result.set("reason", this.reason)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TakeAppointmentConfirmFragmentArgs {
      // The bundle needs a class loader that can see the model's class before it unparcels a
      // custom Parcelable. That is why this assignment comes before any read.
      bundle.classLoader = TakeAppointmentConfirmFragmentArgs::class.java.classLoader
      val __bookedAppointment : BookedAppointmentModel?
      if (bundle.containsKey("bookedAppointment")) {
        if (Parcelable::class.java.isAssignableFrom(BookedAppointmentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(BookedAppointmentModel::class.java)) {
          // get returns the object whichever way it was stored. Casting to the nullable type lets
          // a stored null reach the explicit check below instead of failing in the cast.
          __bookedAppointment = bundle.get("bookedAppointment") as BookedAppointmentModel?
        } else {
          throw UnsupportedOperationException(BookedAppointmentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookedAppointment == null) {
          throw IllegalArgumentException("Argument \"bookedAppointment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookedAppointment\" is missing and does not have an android:defaultValue")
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
      val __oldAppointmentId : Int
      if (bundle.containsKey("oldAppointmentId")) {
        // Example: a bundle holding oldAppointmentId 42 gives 42, while one without the key gives
        // -1 from the else branch.
        __oldAppointmentId = bundle.getInt("oldAppointmentId")
      } else {
        __oldAppointmentId = -1
      }
      val __reason : String?
      if (bundle.containsKey("reason")) {
        __reason = bundle.getString("reason")
        if (__reason == null) {
          throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
      }
      // The constructor order is bookedAppointment, wsagdContext, reason, oldAppointmentId. This
      // differs from the order in which the keys are read, so keep the positions aligned when
      // adding arguments.
      return TakeAppointmentConfirmFragmentArgs(__bookedAppointment, __wsagdContext, __reason,
          __oldAppointmentId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TakeAppointmentConfirmFragmentArgs {
      val __bookedAppointment : BookedAppointmentModel?
      if (savedStateHandle.contains("bookedAppointment")) {
        if (Parcelable::class.java.isAssignableFrom(BookedAppointmentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(BookedAppointmentModel::class.java)) {
          // A SavedStateHandle keeps the object itself rather than a parcel, so no class loader is
          // set here, unlike fromBundle.
          __bookedAppointment = savedStateHandle.get<BookedAppointmentModel?>("bookedAppointment")
        } else {
          throw UnsupportedOperationException(BookedAppointmentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookedAppointment == null) {
          throw IllegalArgumentException("Argument \"bookedAppointment\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookedAppointment\" is missing and does not have an android:defaultValue")
      }
      val __wsagdContext : String?
      if (savedStateHandle.contains("wsagdContext")) {
        __wsagdContext = savedStateHandle.get<String?>("wsagdContext")
        if (__wsagdContext == null) {
          throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
      }
      val __oldAppointmentId : Int?
      if (savedStateHandle.contains("oldAppointmentId")) {
        // The handle stores a boxed Int?, so a key present with a null value can happen here and
        // is rejected. In fromBundle, getInt cannot yield null.
        __oldAppointmentId = savedStateHandle.get<Int?>("oldAppointmentId")
        if (__oldAppointmentId == null) {
          throw IllegalArgumentException("Argument \"oldAppointmentId\" of type integer does not support null values")
        }
      } else {
        __oldAppointmentId = -1
      }
      val __reason : String?
      if (savedStateHandle.contains("reason")) {
        __reason = savedStateHandle.get<String?>("reason")
        if (__reason == null) {
          throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
      }
      return TakeAppointmentConfirmFragmentArgs(__bookedAppointment, __wsagdContext, __reason,
          __oldAppointmentId)
    }
  }
}
