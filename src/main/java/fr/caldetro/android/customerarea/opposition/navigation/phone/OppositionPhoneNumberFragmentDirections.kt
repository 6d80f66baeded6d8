/*
 * Describes the navigation action from the phone-number screen to the keypad. displayKeypad fills
 * in defaults and returns a DisplayKeypad, which targets R.id.displayKeypad. Its arguments getter
 * builds a new Bundle on each read.
 */
package fr.caldetro.android.customerarea.opposition.navigation.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.opposition.LaunchOppositionData
import java.io.Serializable

class OppositionPhoneNumberFragmentDirections private constructor() {
	/**
	 * Most Bundle keys are snake_case, but launchOppositionData and createNewCard use camelCase
	 * keys, and the receiving screen must read exactly these keys.
	 */
	data class DisplayKeypad(
		val descriptionTitleArg: String,
		val launchOppositionData: LaunchOppositionData,
		val createNewCard: Boolean,
		val keyboardTitleArg: Int,
		val activityWithFingerprint: Boolean,
		val keyboardForgottenArg: Boolean
	) : NavDirections {
		override val actionId: Int = R.id.displayKeypad

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("description_title_arg", this.descriptionTitleArg)
				// The check runs at runtime on the class and tries Parcelable first, then
				// Serializable. If LaunchOppositionData implements neither, reading arguments
				// throws UnsupportedOperationException, so the failure shows up when navigating,
				// not when the action is built.
				if (Parcelable::class.java.isAssignableFrom(LaunchOppositionData::class.java)) {
					result.putParcelable("launchOppositionData", this.launchOppositionData as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(LaunchOppositionData::class.java)) {
					result.putSerializable("launchOppositionData", this.launchOppositionData as Serializable)
				} else {
					throw UnsupportedOperationException(LaunchOppositionData::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				result.putBoolean("createNewCard", this.createNewCard)
				result.putInt("keyboard_title_arg", this.keyboardTitleArg)
				result.putBoolean("activity_with_fingerprint", this.activityWithFingerprint)
				result.putBoolean("keyboard_forgotten_arg", this.keyboardForgottenArg)
				return result
			}
	}

	companion object {
		/**
		 * Only the first three parameters are required. For example, displayKeypad("t", data,
		 * false) gives the keypad title R.string.oppo_keypad_title, and both the fingerprint flag
		 * and the forgotten flag are true.
		 */
		fun displayKeypad(
			descriptionTitleArg: String,
			launchOppositionData: LaunchOppositionData,
			createNewCard: Boolean,
			keyboardTitleArg: Int = R.string.oppo_keypad_title,
			activityWithFingerprint: Boolean = true,
			keyboardForgottenArg: Boolean = true
		): NavDirections =
				DisplayKeypad(
				descriptionTitleArg,
				launchOppositionData,
				createNewCard,
				keyboardTitleArg,
				activityWithFingerprint,
				keyboardForgottenArg
		)
	}
}
