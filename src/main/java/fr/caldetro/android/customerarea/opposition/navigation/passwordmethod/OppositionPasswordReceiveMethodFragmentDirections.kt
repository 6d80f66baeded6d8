/*
 * Defines the two navigation actions that leave the password receive method screen: one carries
 * only the contract id, the other carries everything a keypad screen needs. Callers get them
 * through the companion factories, which fill in defaults for the keypad title and two flags. Each
 * action exposes its resource action id and builds a new argument Bundle on every read, under keys
 * the destination must read back unchanged. Equality covers every constructor property, so two
 * actions built with the same arguments compare equal and hash alike.
 */
package fr.caldetro.android.customerarea.opposition.navigation.passwordmethod

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.opposition.LaunchOppositionData
import java.io.Serializable

/**
 * The constructor is private and the class has no state of its own, so it serves only as a
 * namespace for the nested actions and the factories.
 */
public class OppositionPasswordReceiveMethodFragmentDirections private constructor() {
  public class DisplayPhoneNumbers(
    public val contractId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.displayPhoneNumbers

    public override val arguments: Bundle
      get() {
      // A fresh Bundle is built on each access, so changes a caller makes to one returned Bundle
      // do not reach later reads.
      val result = Bundle()
      result.putString("contractId", this.contractId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DisplayPhoneNumbers) return false
      if (this.contractId != other.contractId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = contractId.hashCode()
      return result
    }

    override fun toString(): String = "DisplayPhoneNumbers(contractId=${this.contractId})"
  }

  /**
   * Later reads of the arguments can fail even though construction succeeded, because the
   * Parcelable or Serializable check runs only inside the getter.
   */
  public class DisplayKeypad(
    public val descriptionTitleArg: String,
    public val launchOppositionData: LaunchOppositionData,
    public val createNewCard: Boolean,
    public val keyboardTitleArg: Int,
    public val activityWithFingerprint: Boolean,
    public val keyboardForgottenArg: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.displayKeypad

    public override val arguments: Bundle
      get() {
      val result = Bundle()
      // Three keys use snake_case and the others use camelCase; the receiving screen must use
      // these exact spellings.
      result.putString("description_title_arg", this.descriptionTitleArg)
      // The type check runs at runtime. Parcelable wins when both interfaces apply, Serializable
      // is the fallback, and a type that implements neither throws UnsupportedOperationException
      // on every read of arguments.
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

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DisplayKeypad) return false
      if (this.descriptionTitleArg != other.descriptionTitleArg) return false
      if (this.launchOppositionData != other.launchOppositionData) return false
      if (this.createNewCard != other.createNewCard) return false
      if (this.keyboardTitleArg != other.keyboardTitleArg) return false
      if (this.activityWithFingerprint != other.activityWithFingerprint) return false
      if (this.keyboardForgottenArg != other.keyboardForgottenArg) return false
      return true
    }

    override fun hashCode(): Int {
      var result = descriptionTitleArg.hashCode()
      // Each field is folded in with a multiplier of 31, and booleans count as 1 or 0. For
      // example, a hash of h so far becomes 31*h+1 for createNewCard=true. The fields here match
      // the ones equals compares, which keeps the two methods consistent.
      result = 31 * result + launchOppositionData.hashCode()
      result = 31 * result + (if (createNewCard) 1 else 0)
      result = 31 * result + keyboardTitleArg.hashCode()
      result = 31 * result + (if (activityWithFingerprint) 1 else 0)
      result = 31 * result + (if (keyboardForgottenArg) 1 else 0)
      return result
    }

    override fun toString(): String = "DisplayKeypad(descriptionTitleArg=${this.descriptionTitleArg}, launchOppositionData=${this.launchOppositionData}, createNewCard=${this.createNewCard}, keyboardTitleArg=${this.keyboardTitleArg}, activityWithFingerprint=${this.activityWithFingerprint}, keyboardForgottenArg=${this.keyboardForgottenArg})"
  }

  public companion object {
    public fun displayPhoneNumbers(contractId: String): NavDirections =
        DisplayPhoneNumbers(contractId)

    /**
     * A caller that passes only the first three arguments gets R.string.oppo_keypad_title as the
     * title and true for both the fingerprint flag and the forgotten flag.
     */
    public fun displayKeypad(
      descriptionTitleArg: String,
      launchOppositionData: LaunchOppositionData,
      createNewCard: Boolean,
      keyboardTitleArg: Int = R.string.oppo_keypad_title,
      activityWithFingerprint: Boolean = true,
      keyboardForgottenArg: Boolean = true,
    ): NavDirections = DisplayKeypad(
      descriptionTitleArg,
      launchOppositionData,
      createNewCard,
      keyboardTitleArg,
      activityWithFingerprint,
      keyboardForgottenArg
    )
  }
}
