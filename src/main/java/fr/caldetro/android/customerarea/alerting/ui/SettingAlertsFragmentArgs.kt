/*
 * Holds the single required AlertPreferenceModel argument of the alert settings screen. It moves
 * that argument in and out of a Bundle or a SavedStateHandle under the key "alertPreference". The
 * to-methods store the value as Parcelable or Serializable, whichever the model class implements.
 * The companion's from-methods read it back from the same key and rebuild the args. Both
 * directions throw UnsupportedOperationException when the model implements neither interface. The
 * reading side also rejects a missing key or a null value with IllegalArgumentException.
 */
package fr.caldetro.android.customerarea.alerting.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import fr.caldetro.android.customerarea.alerting.domain.AlertPreferenceModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SettingAlertsFragmentArgs(
    val alertPreference: AlertPreferenceModel
) : NavArgs {
    /**
     * Chooses how to write the value by checking the model class at runtime. Parcelable is tested
     * first, so a model that implements both interfaces is stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AlertPreferenceModel::class.java)) {
            result.putParcelable("alertPreference", this.alertPreference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertPreferenceModel::class.java)) {
            result.putSerializable("alertPreference", this.alertPreference as Serializable)
        } else {
            throw UnsupportedOperationException(
                AlertPreferenceModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Uses the same branching as toBundle, but writes into a new SavedStateHandle that
     * fromSavedStateHandle can read back under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AlertPreferenceModel::class.java)) {
            result.set("alertPreference", this.alertPreference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertPreferenceModel::class.java)) {
            result.set("alertPreference", this.alertPreference as Serializable)
        } else {
            throw UnsupportedOperationException(
                AlertPreferenceModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingAlertsFragmentArgs {
            // The class loader is set before reading, so the Bundle can rebuild the app's own
            // model class when its contents come from a parcel.
            bundle.setClassLoader(SettingAlertsFragmentArgs::class.java.classLoader)
            // Left unassigned on every path that throws, so reaching the return means a non-null
            // value was read.
            val __alertPreference: AlertPreferenceModel?
            if (bundle.containsKey("alertPreference")) {
                // A missing key and an explicit null both end in IllegalArgumentException, each
                // with its own message.
                if (
                    Parcelable::class.java.isAssignableFrom(AlertPreferenceModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AlertPreferenceModel::class.java)
                ) {
                    // The cast throws ClassCastException if the key holds some other type. A
                    // stored null passes the cast and is rejected just below.
                    __alertPreference = bundle.get("alertPreference") as AlertPreferenceModel?
                    if (__alertPreference == null) {
                        throw IllegalArgumentException(
                            "Argument \"alertPreference\" is marked as non-null " + "but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        AlertPreferenceModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"alertPreference\" is missing and does " + "not have an android:defaultValue"
                )
            }
            // The null check above smart-casts the value to non-null here.
            return SettingAlertsFragmentArgs(__alertPreference)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingAlertsFragmentArgs {
            val __alertPreference: AlertPreferenceModel?
            if (savedStateHandle.contains("alertPreference")) {
                if (
                    Parcelable::class.java.isAssignableFrom(AlertPreferenceModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AlertPreferenceModel::class.java)
                ) {
                    __alertPreference = savedStateHandle["alertPreference"]
                    if (__alertPreference == null) {
                        throw IllegalArgumentException(
                            "Argument \"alertPreference\" is marked as non-null " + "but was passed a null value"
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        AlertPreferenceModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"alertPreference\" is missing and does " + "not have an android:defaultValue"
                )
            }
            // Reached only after the key was found and held a non-null value.
            return SettingAlertsFragmentArgs(__alertPreference)
        }
    }
}
