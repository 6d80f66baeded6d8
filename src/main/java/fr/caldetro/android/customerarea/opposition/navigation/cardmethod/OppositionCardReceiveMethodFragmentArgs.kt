/*
 * Holds the contractId navigation argument for the card receive method screen and converts it to
 * and from a Bundle or a SavedStateHandle. Writing and reading both use the literal key
 * "contractId", so that key must stay the same on both sides for the value to survive the round
 * trip. When the key is absent, the value falls back to an empty string. When the key is present
 * but holds null, reading throws IllegalArgumentException.
 */
package fr.caldetro.android.customerarea.opposition.navigation.cardmethod

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OppositionCardReceiveMethodFragmentArgs(
  val contractId: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("contractId", this.contractId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("contractId", this.contractId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OppositionCardReceiveMethodFragmentArgs {
      // The class loader is set before any read so the bundle unparcels its values with this
      // class's loader.
      bundle.setClassLoader(OppositionCardReceiveMethodFragmentArgs::class.java.classLoader)
      val __contractId : String?
      if (bundle.containsKey("contractId")) {
        __contractId = bundle.getString("contractId")
        if (__contractId == null) {
          throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // This empty default matches the constructor default, so a bundle without the key gives
        // the same result as no argument at all.
        __contractId = ""
      }
      return OppositionCardReceiveMethodFragmentArgs(__contractId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OppositionCardReceiveMethodFragmentArgs {
      val __contractId : String?
      if (savedStateHandle.contains("contractId")) {
        __contractId = savedStateHandle["contractId"]
        if (__contractId == null) {
          throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value")
        }
      } else {
        __contractId = ""
      }
      return OppositionCardReceiveMethodFragmentArgs(__contractId)
    }
  }
}
