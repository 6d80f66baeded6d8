/*
 * Converts two navigation arguments, a contract id and a receive-card-at-home flag, between a
 * typed value and either a Bundle or a SavedStateHandle. The two writers and the two readers use
 * the same literal keys, so renaming a key on one side alone makes the reader fall back to its
 * default. A missing key yields the constructor default, while a key that is present but holds
 * null throws.
 */
package fr.caldetro.android.customerarea.opposition.navigation.passwordmethod

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OppositionPasswordReceiveMethodFragmentArgs(
  val contractId: String = "",
  val receiveCardAtHome: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("contractId", this.contractId)
    bundle.putBoolean("receiveCardAtHome", this.receiveCardAtHome)
    return bundle
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val savedStateHandle = SavedStateHandle()
    savedStateHandle["contractId"] = this.contractId
    savedStateHandle["receiveCardAtHome"] = this.receiveCardAtHome
    return savedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OppositionPasswordReceiveMethodFragmentArgs {
      // The class loader is set before any read so that stored values are unpacked with this
      // class's loader.
      bundle.classLoader = OppositionPasswordReceiveMethodFragmentArgs::class.java.classLoader
      val contractId = if (bundle.containsKey("contractId")) {
        // Only an absent key gives the default; a key that is present with a null value is
        // rejected instead of being replaced.
        val contractId = bundle.getString("contractId") ?: throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.")
        contractId
      } else {
        ""
      }
      val receiveCardAtHome = if (bundle.containsKey("receiveCardAtHome")) {
        // getBoolean returns a primitive, so this path has no null check, unlike the
        // SavedStateHandle reader.
        bundle.getBoolean("receiveCardAtHome")
      } else {
        false
      }
      return OppositionPasswordReceiveMethodFragmentArgs(contractId, receiveCardAtHome)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OppositionPasswordReceiveMethodFragmentArgs {
      val contractId = if (savedStateHandle.contains("contractId")) {
        val contractId = savedStateHandle.get<String>("contractId") ?: throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value")
        contractId
      } else {
        ""
      }
      val receiveCardAtHome = if (savedStateHandle.contains("receiveCardAtHome")) {
        // SavedStateHandle holds boxed values, so a stored null Boolean is possible here and is
        // turned into an IllegalArgumentException.
        val receiveCardAtHome = savedStateHandle.get<Boolean>("receiveCardAtHome") ?: throw IllegalArgumentException("Argument \"receiveCardAtHome\" of type boolean does not support null values")
        receiveCardAtHome
      } else {
        false
      }
      return OppositionPasswordReceiveMethodFragmentArgs(contractId, receiveCardAtHome)
    }
  }
}
