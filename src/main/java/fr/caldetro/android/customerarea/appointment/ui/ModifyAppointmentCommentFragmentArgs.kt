/*
 * Holds the three navigation arguments of the comment-editing screen: a context string, an
 * appointment id and the current comment. It converts them to and from a Bundle or a
 * SavedStateHandle, using the same three keys in both directions. The to* methods write every
 * field unconditionally. The from* factories read the fields back and throw
 * IllegalArgumentException when a key is absent or a string key holds null, so toBundle followed
 * by fromBundle yields an equal instance. No argument has a default value, so callers must always
 * supply all three.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ModifyAppointmentCommentFragmentArgs(
  val wsagdContext: String,
  val appointmentId: Int,
  val appointmentComment: String
) : NavArgs {
  /**
   * Keys written here must match those read by fromBundle; renaming one on either side makes
   * fromBundle throw for a missing argument.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("wsagdContext", this.wsagdContext)
    result.putInt("appointmentId", this.appointmentId)
    result.putString("appointmentComment", this.appointmentComment)
    return result
  }

  /**
   * Uses the same keys as toBundle so that fromSavedStateHandle can read the result back; the id
   * is stored as a boxed Int.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("wsagdContext", this.wsagdContext)
    result.set("appointmentId", this.appointmentId)
    result.set("appointmentComment", this.appointmentComment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModifyAppointmentCommentFragmentArgs {
      // Sets this class's loader on the bundle before any value is read, so unparcelling uses it.
      bundle.setClassLoader(ModifyAppointmentCommentFragmentArgs::class.java.classLoader)
      val __wsagdContext : String?
      if (bundle.containsKey("wsagdContext")) {
        __wsagdContext = bundle.getString("wsagdContext")
        // A key that is present but holds null gets its own message, separate from a missing key.
        if (__wsagdContext == null) {
          throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
      }
      val __appointmentId : Int
      // getInt returns 0 for an absent key, so this containsKey check is what tells a missing id
      // apart from a stored id of 0; a stored 0 passes through unchanged.
      if (bundle.containsKey("appointmentId")) {
        __appointmentId = bundle.getInt("appointmentId")
      } else {
        throw IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue")
      }
      val __appointmentComment : String?
      if (bundle.containsKey("appointmentComment")) {
        __appointmentComment = bundle.getString("appointmentComment")
        if (__appointmentComment == null) {
          throw IllegalArgumentException("Argument \"appointmentComment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentComment\" is missing and does not have an android:defaultValue")
      }
      return ModifyAppointmentCommentFragmentArgs(__wsagdContext, __appointmentId, __appointmentComment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ModifyAppointmentCommentFragmentArgs
        {
      val __wsagdContext : String?
      if (savedStateHandle.contains("wsagdContext")) {
        __wsagdContext = savedStateHandle["wsagdContext"]
        if (__wsagdContext == null) {
          throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
      }
      // The handle stores boxed values, so unlike the Bundle path the id is read as Int? and a
      // stored null must be rejected explicitly.
      val __appointmentId : Int?
      if (savedStateHandle.contains("appointmentId")) {
        __appointmentId = savedStateHandle["appointmentId"]
        if (__appointmentId == null) {
          throw IllegalArgumentException("Argument \"appointmentId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue")
      }
      val __appointmentComment : String?
      if (savedStateHandle.contains("appointmentComment")) {
        __appointmentComment = savedStateHandle["appointmentComment"]
        if (__appointmentComment == null) {
          throw IllegalArgumentException("Argument \"appointmentComment\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appointmentComment\" is missing and does not have an android:defaultValue")
      }
      return ModifyAppointmentCommentFragmentArgs(__wsagdContext, __appointmentId, __appointmentComment)
    }
  }
}
