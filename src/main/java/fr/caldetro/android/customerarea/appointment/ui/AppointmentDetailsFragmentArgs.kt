/*
 * Holds the single required wsagdContext string argument for the appointment details screen. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the same key. Both
 * readers throw IllegalArgumentException for a missing key or a null value. Neither builds args
 * without a context.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AppointmentDetailsFragmentArgs(
  val wsagdContext: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("wsagdContext", this.wsagdContext)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("wsagdContext", this.wsagdContext)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AppointmentDetailsFragmentArgs {
      bundle.setClassLoader(AppointmentDetailsFragmentArgs::class.java.classLoader)
      val __wsagdContext : String?
      if (bundle.containsKey("wsagdContext")) {
        __wsagdContext = bundle.getString("wsagdContext")
        if (__wsagdContext == null) {
          throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
      }
      return AppointmentDetailsFragmentArgs(__wsagdContext)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppointmentDetailsFragmentArgs {
      val __wsagdContext : String?
      if (savedStateHandle.contains("wsagdContext")) {
        // A value stored under this key with a type other than String fails the cast here, before
        // the null check.
        __wsagdContext = savedStateHandle["wsagdContext"]
        if (__wsagdContext == null) {
          throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
      }
      return AppointmentDetailsFragmentArgs(__wsagdContext)
    }
  }
}
