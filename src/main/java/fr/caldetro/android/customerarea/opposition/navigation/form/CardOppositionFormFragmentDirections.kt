/*
 * Builds the two navigation actions that leave the card opposition form, each a NavDirections
 * pairing an action id with an argument Bundle. The companion factories are the entry points.
 * continueOpposition carries only a contract id, while continueWithoutNewCard carries opposition
 * data, a new-card flag and three keypad settings whose defaults apply when callers omit them.
 * Each Bundle is rebuilt from the fields on every read of arguments.
 */
package fr.caldetro.android.customerarea.opposition.navigation.form

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.opposition.LaunchOppositionData
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers use only the nested classes and the
 * companion factories.
 */
class CardOppositionFormFragmentDirections private constructor() {
    data class ContinueOpposition(
        val contractId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.continueOpposition
        /**
         * Builds a fresh Bundle on each read, holding the contract id under the key contractId.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("contractId", this.contractId)
                return result
            }
    }

    data class ContinueWithoutNewCard(
        val descriptionTitleArg: String,
        val launchOppositionData: LaunchOppositionData,
        val createNewCard: Boolean,
        val keyboardTitleArg: Int = R.string.oppo_keypad_title,
        val activityWithFingerprint: Boolean = true,
        val keyboardForgottenArg: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = R.id.continueWithoutNewCard
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Keys mix snake_case for the description and keypad settings with camelCase for
                // launchOppositionData and createNewCard, and the receiving side must read these
                // exact strings.
                result.putString("description_title_arg", this.descriptionTitleArg)
                // If LaunchOppositionData is Parcelable, putParcelable is used, and if not,
                // putSerializable is used when it is Serializable, so Parcelable wins when both
                // apply. If it is neither, UnsupportedOperationException is thrown when arguments
                // is read, not at construction.
                if (Parcelable::class.java.isAssignableFrom(LaunchOppositionData::class.java)) {
                    result.putParcelable("launchOppositionData",
                            this.launchOppositionData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LaunchOppositionData::class.java)) {
                    result.putSerializable("launchOppositionData", this.launchOppositionData as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(LaunchOppositionData::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                result.putBoolean("createNewCard", this.createNewCard)
                result.putInt("keyboard_title_arg", this.keyboardTitleArg)
                result.putBoolean("activity_with_fingerprint", this.activityWithFingerprint)
                result.putBoolean("keyboard_forgotten_arg", this.keyboardForgottenArg)
                return result
            }
    }

    companion object {
        fun continueOpposition(contractId: String): NavDirections =
                ContinueOpposition(contractId)

        fun continueWithoutNewCard(
            descriptionTitleArg: String,
            launchOppositionData: LaunchOppositionData,
            createNewCard: Boolean,
            keyboardTitleArg: Int = R.string.oppo_keypad_title,
            activityWithFingerprint: Boolean = true,
            keyboardForgottenArg: Boolean = true,
        ): NavDirections = ContinueWithoutNewCard(
            descriptionTitleArg,
            launchOppositionData,
            createNewCard,
            keyboardTitleArg,
            activityWithFingerprint,
            keyboardForgottenArg
        )
    }
}
