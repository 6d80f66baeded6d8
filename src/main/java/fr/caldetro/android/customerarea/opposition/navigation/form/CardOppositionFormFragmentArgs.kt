/*
 * Holds the card opposition form's two boolean navigation arguments and converts them to and from
 * a Bundle or a SavedStateHandle, using the same key names in both directions. toBundle and
 * toSavedStateHandle write both flags, and fromBundle and fromSavedStateHandle read them back and
 * rebuild the args. Neither argument has a default, so both readers throw IllegalArgumentException
 * when a key is absent rather than falling back to false.
 */
package fr.caldetro.android.customerarea.opposition.navigation.form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CardOppositionFormFragmentArgs(
    val isVirtualCard: Boolean,
    val isEligibleNewCard: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isVirtualCard", this.isVirtualCard)
        result.putBoolean("isEligibleNewCard", this.isEligibleNewCard)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isVirtualCard"] = this.isVirtualCard
        result["isEligibleNewCard"] = this.isEligibleNewCard
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardOppositionFormFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = CardOppositionFormFragmentArgs::class.java.classLoader
            val __isVirtualCard : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide an absent argument behind a plausible value.
            if (bundle.containsKey("isVirtualCard")) {
                __isVirtualCard = bundle.getBoolean("isVirtualCard")
            } else {
                throw IllegalArgumentException("Required argument \"isVirtualCard\" is missing and does not have an android:defaultValue")
            }
            val __isEligibleNewCard : Boolean
            if (bundle.containsKey("isEligibleNewCard")) {
                __isEligibleNewCard = bundle.getBoolean("isEligibleNewCard")
            } else {
                throw IllegalArgumentException("Required argument \"isEligibleNewCard\" is missing and does not have an android:defaultValue")
            }
            return CardOppositionFormFragmentArgs(__isVirtualCard, __isEligibleNewCard)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardOppositionFormFragmentArgs {
            val __isVirtualCard : Boolean?
            if (savedStateHandle.contains("isVirtualCard")) {
                __isVirtualCard = savedStateHandle["isVirtualCard"]
                // A SavedStateHandle key can be present but hold null, so that case is rejected
                // separately from a missing key because the constructor needs a non-null Boolean.
                if (__isVirtualCard == null) {
                    throw IllegalArgumentException("Argument \"isVirtualCard\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isVirtualCard\" is missing and does not have an android:defaultValue")
            }
            val __isEligibleNewCard : Boolean?
            if (savedStateHandle.contains("isEligibleNewCard")) {
                __isEligibleNewCard = savedStateHandle["isEligibleNewCard"]
                if (__isEligibleNewCard == null) {
                    throw IllegalArgumentException("Argument \"isEligibleNewCard\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isEligibleNewCard\" is missing and does not have an android:defaultValue")
            }
            return CardOppositionFormFragmentArgs(__isVirtualCard, __isEligibleNewCard)
        }
    }
}
