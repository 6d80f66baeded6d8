/*
 * Holds the six arguments of the opposition keypad screen and converts them to and from a Bundle
 * or a SavedStateHandle, using the same string keys in both directions. toBundle and
 * toSavedStateHandle write every field. fromBundle and fromSavedStateHandle read the fields back,
 * fall back to the constructor defaults for the four optional keys, and throw
 * IllegalArgumentException when launchOppositionData or description_title_arg is absent or null.
 * LaunchOppositionData is stored as Parcelable if its class implements it, otherwise as
 * Serializable, and each method throws UnsupportedOperationException if it is neither. Key names
 * mix camelCase and snake_case, so renaming a key means changing it in all four methods.
 */
package fr.caldetro.android.customerarea.opposition.navigation.keypad

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.opposition.LaunchOppositionData
import java.io.Serializable

/**
 * launchOppositionData and descriptionTitleArg have no default and must always be supplied. The
 * other four defaults (false, R.string.oppo_keypad_title, true, true) are repeated as literal
 * fallbacks in both from methods, so changing one here also needs the matching change there.
 * keyboardTitleArg holds a string resource id, not text.
 */
data class OppositionKeypadFragmentArgs constructor(
    public val launchOppositionData: LaunchOppositionData,

    public val descriptionTitleArg: String,

    public val createNewCard: Boolean = false,

    public val keyboardTitleArg: Int = R.string.oppo_keypad_title,

    public val activityWithFingerprint: Boolean = true,

    public val keyboardForgottenArg: Boolean = true
) : NavArgs {
    /**
     * Builds a new Bundle on each call. Its keys are the ones fromBundle looks up.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The test runs on the declared class, not on the runtime instance, so every instance
        // takes the same branch. Parcelable is checked first, so a type implementing both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LaunchOppositionData::class.java)) {
            result.putParcelable("launchOppositionData", this.launchOppositionData as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LaunchOppositionData::class.java)) {
            result.putSerializable("launchOppositionData", this.launchOppositionData as
                    Serializable)
        } else {
            // Thrown before any other key is written, so no partly filled Bundle is returned.
            throw UnsupportedOperationException(LaunchOppositionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This key is camelCase while the others are snake_case. The readers must use exactly this
        // spelling.
        result.putBoolean("createNewCard", this.createNewCard)
        // Stored as a plain Int, so the id must be resolved against resources by whoever reads it.
        result.putInt("keyboard_title_arg", this.keyboardTitleArg)
        result.putString("description_title_arg", this.descriptionTitleArg)
        result.putBoolean("activity_with_fingerprint", this.activityWithFingerprint)
        result.putBoolean("keyboard_forgotten_arg", this.keyboardForgottenArg)
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable choice. The
     * result is meant to be read by fromSavedStateHandle.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LaunchOppositionData::class.java)) {
            // set stores the object itself. Any parcelling happens later, when the handle's state
            // is saved.
            result.set("launchOppositionData", this.launchOppositionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LaunchOppositionData::class.java)) {
            result.set("launchOppositionData", this.launchOppositionData as Serializable)
        } else {
            throw UnsupportedOperationException(LaunchOppositionData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("createNewCard", this.createNewCard)
        result.set("keyboard_title_arg", this.keyboardTitleArg)
        result.set("description_title_arg", this.descriptionTitleArg)
        result.set("activity_with_fingerprint", this.activityWithFingerprint)
        result.set("keyboard_forgotten_arg", this.keyboardForgottenArg)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OppositionKeypadFragmentArgs {
            // Points the Bundle at this class's loader so a parcelled LaunchOppositionData can be
            // rebuilt. Without it, unparcelling an app-defined class can fail to find that class.
            bundle.setClassLoader(OppositionKeypadFragmentArgs::class.java.getClassLoader())
            val __launchOppositionData : LaunchOppositionData?
            if (bundle.containsKey("launchOppositionData")) {
                if (Parcelable::class.java.isAssignableFrom(LaunchOppositionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(LaunchOppositionData::class.java)) {
                    // The raw value is cast, so a value of another type stored under this key
                    // throws ClassCastException here.
                    __launchOppositionData = bundle.get("launchOppositionData") as LaunchOppositionData?
                } else {
                    throw UnsupportedOperationException(LaunchOppositionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value, so presence alone does not satisfy the
                // non-null requirement.
                if (__launchOppositionData == null) {
                    throw IllegalArgumentException("Argument \"launchOppositionData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launchOppositionData\" is missing and does not have an android:defaultValue")
            }
            val __createNewCard : Boolean
            if (bundle.containsKey("createNewCard")) {
                // getBoolean returns false for a stored value of another type, so a wrong-typed
                // entry reads as false instead of throwing.
                __createNewCard = bundle.getBoolean("createNewCard")
            } else {
                // An absent key gives the constructor default, not an error.
                __createNewCard = false
            }
            val __keyboardTitleArg : Int
            if (bundle.containsKey("keyboard_title_arg")) {
                // getInt likewise returns 0 when the key holds a non-Int, which yields resource id
                // 0.
                __keyboardTitleArg = bundle.getInt("keyboard_title_arg")
            } else {
                __keyboardTitleArg = R.string.oppo_keypad_title
            }
            val __descriptionTitleArg : String?
            if (bundle.containsKey("description_title_arg")) {
                // getString returns null when the key holds a non-String, so a wrong-typed value
                // also reaches the null check below and throws.
                __descriptionTitleArg = bundle.getString("description_title_arg")
                if (__descriptionTitleArg == null) {
                    throw IllegalArgumentException("Argument \"description_title_arg\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description_title_arg\" is missing and does not have an android:defaultValue")
            }
            val __activityWithFingerprint : Boolean
            if (bundle.containsKey("activity_with_fingerprint")) {
                __activityWithFingerprint = bundle.getBoolean("activity_with_fingerprint")
            } else {
                __activityWithFingerprint = true
            }
            val __keyboardForgottenArg : Boolean
            if (bundle.containsKey("keyboard_forgotten_arg")) {
                __keyboardForgottenArg = bundle.getBoolean("keyboard_forgotten_arg")
            } else {
                __keyboardForgottenArg = true
            }
            // Arguments are passed in constructor order, with descriptionTitleArg second, not in
            // the order they were read.
            return OppositionKeypadFragmentArgs(__launchOppositionData, __descriptionTitleArg,
                    __createNewCard, __keyboardTitleArg, __activityWithFingerprint, __keyboardForgottenArg)
        }

        /**
         * Unlike fromBundle, this method sets no class loader. It reads booleans and ints as
         * nullable, so a stored null throws instead of reading as false or 0.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OppositionKeypadFragmentArgs {
            val __launchOppositionData : LaunchOppositionData?
            if (savedStateHandle.contains("launchOppositionData")) {
                if (Parcelable::class.java.isAssignableFrom(LaunchOppositionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(LaunchOppositionData::class.java)) {
                    // The typed get casts the stored value, so a mismatched type fails here
                    // instead of being replaced by a default.
                    __launchOppositionData = savedStateHandle.get<LaunchOppositionData?>("launchOppositionData")
                } else {
                    throw UnsupportedOperationException(LaunchOppositionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launchOppositionData == null) {
                    throw IllegalArgumentException("Argument \"launchOppositionData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launchOppositionData\" is missing and does not have an android:defaultValue")
            }
            val __createNewCard : Boolean?
            if (savedStateHandle.contains("createNewCard")) {
                __createNewCard = savedStateHandle.get<Boolean?>("createNewCard")
                // For example, a handle holding "createNewCard" mapped to null throws here, while
                // fromBundle's getBoolean would have returned false.
                if (__createNewCard == null) {
                    throw IllegalArgumentException("Argument \"createNewCard\" of type boolean does not support null values")
                }
            } else {
                __createNewCard = false
            }
            val __keyboardTitleArg : Int?
            if (savedStateHandle.contains("keyboard_title_arg")) {
                __keyboardTitleArg = savedStateHandle.get<Int?>("keyboard_title_arg")
                if (__keyboardTitleArg == null) {
                    // An absent key falls back to the default title, but a key present with null
                    // is rejected.
                    throw IllegalArgumentException("Argument \"keyboard_title_arg\" of type reference does not support null values")
                }
            } else {
                // Same default as the constructor and fromBundle.
                __keyboardTitleArg = R.string.oppo_keypad_title
            }
            val __descriptionTitleArg : String?
            if (savedStateHandle.contains("description_title_arg")) {
                __descriptionTitleArg = savedStateHandle.get<String?>("description_title_arg")
                if (__descriptionTitleArg == null) {
                    // Required key: both absence and a stored null throw, exactly as in
                    // fromBundle.
                    throw IllegalArgumentException("Argument \"description_title_arg\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description_title_arg\" is missing and does not have an android:defaultValue")
            }
            val __activityWithFingerprint : Boolean?
            if (savedStateHandle.contains("activity_with_fingerprint")) {
                __activityWithFingerprint = savedStateHandle.get<Boolean?>("activity_with_fingerprint")
                if (__activityWithFingerprint == null) {
                    throw IllegalArgumentException("Argument \"activity_with_fingerprint\" of type boolean does not support null values")
                }
            } else {
                // Defaults to true when absent, matching the constructor.
                __activityWithFingerprint = true
            }
            val __keyboardForgottenArg : Boolean?
            if (savedStateHandle.contains("keyboard_forgotten_arg")) {
                __keyboardForgottenArg = savedStateHandle.get<Boolean?>("keyboard_forgotten_arg")
                if (__keyboardForgottenArg == null) {
                    throw IllegalArgumentException("Argument \"keyboard_forgotten_arg\" of type boolean does not support null values")
                }
            } else {
                // Defaults to true when absent, matching the constructor.
                __keyboardForgottenArg = true
            }
            // Every value is non-null at this point because each nullable local was either checked
            // or given a literal default.
            return OppositionKeypadFragmentArgs(__launchOppositionData, __descriptionTitleArg,
                    __createNewCard, __keyboardTitleArg, __activityWithFingerprint, __keyboardForgottenArg)
        }
    }
}
