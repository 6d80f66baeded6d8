/*
 * Holds the single contractId navigation argument for the phone-number screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "contractId". Both writers and both
 * readers use that same key, so a value written by toBundle or toSavedStateHandle reads back
 * unchanged.
 */
package fr.caldetro.android.customerarea.opposition.navigation.phone

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OppositionPhoneNumberFragmentArgs(
	val contractId: String = ""
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("contractId", this.contractId)
		return result
	}

	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("contractId", this.contractId)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): OppositionPhoneNumberFragmentArgs {
			// The bundle then uses this class's loader when it unpacks stored values.
			bundle.classLoader = OppositionPhoneNumberFragmentArgs::class.java.classLoader
			val __contractId : String
			// A missing key falls back to the empty-string default, but a key that is present with
			// a null value is rejected, so a caller may omit contractId but may not pass null.
			if (bundle.containsKey("contractId")) {
				__contractId = bundle.getString("contractId") ?:
						throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.")
			} else {
				__contractId = ""
			}
			return OppositionPhoneNumberFragmentArgs(__contractId)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OppositionPhoneNumberFragmentArgs {
			val __contractId : String?
			if (savedStateHandle.contains("contractId")) {
				// Follows the same rule as fromBundle: a stored null throws, and an absent key
				// gives "".
				__contractId  = savedStateHandle["contractId"]
				if (__contractId == null) {
					throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value")
				}
			} else {
				__contractId  = ""
			}
			return OppositionPhoneNumberFragmentArgs(__contractId)
		}
	}
}
