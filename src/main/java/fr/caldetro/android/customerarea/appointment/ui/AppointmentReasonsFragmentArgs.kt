/*
 * Holds four navigation arguments, the reasons model plus the nature, context and place strings,
 * and moves them in and out of a Bundle or a SavedStateHandle under the same four keys. The
 * writers and readers mirror each other: fromBundle reads back what toBundle writes, and
 * fromSavedStateHandle reads back what toSavedStateHandle writes. Every argument is required and
 * non-null. A reader throws IllegalArgumentException at the first key that is absent or holds
 * null, checking keys in declaration order. The model must be Parcelable or Serializable;
 * otherwise each of the four methods throws UnsupportedOperationException.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import fr.caldetro.android.customerarea.appointment.domain.AppointmentReasonsModel
import java.io.Serializable

/**
 * Implements NavArgs so it can be passed to navigation code that expects that interface. As a data
 * class, its equality and copy cover all four fields.
 */
data class AppointmentReasonsFragmentArgs(
  val appointmentReasons: AppointmentReasonsModel,
  val appointmentNature: String,
  val wsagdContext: String,
  val appointmentPlace: String
) : NavArgs {
  /**
   * The model is stored as a Parcelable when its class implements Parcelable, and as a
   * Serializable otherwise. The check is made on the declared class, so a model implementing both
   * interfaces is always parcelled.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(AppointmentReasonsModel::class.java)) {
      result.putParcelable("appointmentReasons", this.appointmentReasons as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppointmentReasonsModel::class.java)) {
      result.putSerializable("appointmentReasons", this.appointmentReasons as Serializable)
    } else {
      throw UnsupportedOperationException(AppointmentReasonsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Strings are written as they are. An empty string is kept and read back; only null or a
    // missing key makes reading fail.
    result.putString("appointmentNature", this.appointmentNature)
    result.putString("wsagdContext", this.wsagdContext)
    result.putString("appointmentPlace", this.appointmentPlace)
    return result
  }

  /**
   * Same layout as toBundle, except the values go into a fresh SavedStateHandle, which stores them
   * as objects rather than through typed put calls.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AppointmentReasonsModel::class.java)) {
      result.set("appointmentReasons", this.appointmentReasons as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppointmentReasonsModel::class.java)) {
      result.set("appointmentReasons", this.appointmentReasons as Serializable)
    } else {
      throw UnsupportedOperationException(AppointmentReasonsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("appointmentNature", this.appointmentNature)
    result.set("wsagdContext", this.wsagdContext)
    result.set("appointmentPlace", this.appointmentPlace)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AppointmentReasonsFragmentArgs {
      // Sets the class loader before any read, so a parcelled model is unmarshalled with the
      // loader that loaded this class rather than the Bundle's default.
      bundle.setClassLoader(AppointmentReasonsFragmentArgs::class.java.classLoader)
      val __appointmentReasons : AppointmentReasonsModel?
      if (bundle.containsKey("appointmentReasons")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentReasonsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentReasonsModel::class.java)) {
          // bundle.get returns the stored object untyped, and the cast accepts either the
          // parcelled or the serialized form. A stored value of another type fails here with
          // ClassCastException.
          __appointmentReasons = bundle.get("appointmentReasons") as AppointmentReasonsModel?
        } else {
          throw UnsupportedOperationException(AppointmentReasonsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but maps to null is rejected separately from a missing key, with a
        // different message.
        if (__appointmentReasons == null) {
          throw IllegalArgumentException("Argument \"appointmentReasons\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentReasons\" is missing and does not have an android:defaultValue")
      }
      // Each string argument follows the same pattern: a missing key and a null value both throw.
      // For example, a Bundle holding only appointmentReasons fails here, on appointmentNature.
      val __appointmentNature : String?
      if (bundle.containsKey("appointmentNature")) {
        __appointmentNature = bundle.getString("appointmentNature")
        if (__appointmentNature == null) {
          throw IllegalArgumentException("Argument \"appointmentNature\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentNature\" is missing and does not have an android:defaultValue")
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
      val __appointmentPlace : String?
      if (bundle.containsKey("appointmentPlace")) {
        __appointmentPlace = bundle.getString("appointmentPlace")
        if (__appointmentPlace == null) {
          throw IllegalArgumentException("Argument \"appointmentPlace\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentPlace\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all four values were found and non-null, so the nullable locals are
      // smart-cast to the non-null constructor parameter types.
      return AppointmentReasonsFragmentArgs(__appointmentReasons, __appointmentNature, __wsagdContext,
          __appointmentPlace)
    }

    /**
     * Unlike fromBundle, there is no class loader step, because values come straight from the
     * handle and are only cast by the typed get.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppointmentReasonsFragmentArgs {
      val __appointmentReasons : AppointmentReasonsModel?
      if (savedStateHandle.contains("appointmentReasons")) {
        if (Parcelable::class.java.isAssignableFrom(AppointmentReasonsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AppointmentReasonsModel::class.java)) {
          __appointmentReasons = savedStateHandle.get<AppointmentReasonsModel?>("appointmentReasons")
        } else {
          throw UnsupportedOperationException(AppointmentReasonsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__appointmentReasons == null) {
          throw IllegalArgumentException("Argument \"appointmentReasons\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentReasons\" is missing and does not have an android:defaultValue")
      }
      val __appointmentNature : String?
      if (savedStateHandle.contains("appointmentNature")) {
        // The indexed get infers String? from the declared type of the local.
        __appointmentNature = savedStateHandle["appointmentNature"]
        if (__appointmentNature == null) {
          throw IllegalArgumentException("Argument \"appointmentNature\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentNature\" is missing and does not have an android:defaultValue")
      }
      val __wsagdContext : String?
      if (savedStateHandle.contains("wsagdContext")) {
        __wsagdContext = savedStateHandle["wsagdContext"]
        if (__wsagdContext == null) {
          throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
      }
      val __appointmentPlace : String?
      if (savedStateHandle.contains("appointmentPlace")) {
        __appointmentPlace = savedStateHandle["appointmentPlace"]
        if (__appointmentPlace == null) {
          throw IllegalArgumentException("Argument \"appointmentPlace\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentPlace\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all four checks pass, so every value given to the constructor is
      // non-null.
      return AppointmentReasonsFragmentArgs(__appointmentReasons, __appointmentNature, __wsagdContext,
          __appointmentPlace)
    }
  }
}
