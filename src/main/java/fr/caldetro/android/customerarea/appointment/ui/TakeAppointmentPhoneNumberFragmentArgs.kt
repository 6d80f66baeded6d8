/*
 * Carries the three required navigation arguments for the phone-number step of taking an
 * appointment: an array of client phone numbers, an appointment model and a wsagdContext string.
 * toBundle and toSavedStateHandle write them under the keys "clientPhoneNumbers",
 * "appointmentModel" and "wsagdContext", and fromBundle and fromSavedStateHandle read the same
 * keys back, so those strings must match across all four methods. Reading throws
 * IllegalArgumentException when a key is absent or its value is null. The appointment model is
 * stored as Parcelable if its class implements Parcelable, else as Serializable, else
 * UnsupportedOperationException is thrown.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.ClientPhoneNumberModel
import java.io.Serializable

/**
 * As a data class with an array property, its equals and hashCode compare clientPhoneNumbers by
 * array identity, not by contents.
 */
data class TakeAppointmentPhoneNumberFragmentArgs(
    val clientPhoneNumbers: Array<ClientPhoneNumberModel>,
    val appointmentModel: AppointmentModel,
    val wsagdContext: String,
) : NavArgs {
    /**
     * The array goes straight to putParcelableArray, which compiles only because
     * ClientPhoneNumberModel is a Parcelable subtype.
     */
    fun toBundle() = Bundle().apply {
        putParcelableArray(
            "clientPhoneNumbers",
            clientPhoneNumbers
        )
        // The test is on the declared class, not the instance, so every call takes the same
        // branch, and Parcelable wins when a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
            putParcelable(
                "appointmentModel",
                this@TakeAppointmentPhoneNumberFragmentArgs.appointmentModel as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
            putSerializable(
                "appointmentModel",
                this@TakeAppointmentPhoneNumberFragmentArgs.appointmentModel as Serializable
            )
        } else {
            // Enum classes never reach this branch, since java.lang.Enum implements Serializable.
            throw UnsupportedOperationException(
                AppointmentModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        putString("wsagdContext", wsagdContext)
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable choice, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["clientPhoneNumbers"] =
            clientPhoneNumbers
        if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
            it["appointmentModel"] = this.appointmentModel as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
            it["appointmentModel"] = this.appointmentModel as Serializable
        } else {
            throw UnsupportedOperationException(
                AppointmentModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        it["wsagdContext"] = wsagdContext
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TakeAppointmentPhoneNumberFragmentArgs {
            // Unparcelling the app's own classes needs the app class loader; the Bundle's default
            // loader can fail with ClassNotFoundException on them.
            bundle.classLoader =
                TakeAppointmentPhoneNumberFragmentArgs::class.java.classLoader
            val __clientPhoneNumbers : Array<ClientPhoneNumberModel> =if (bundle.containsKey("clientPhoneNumbers")) {
                // getParcelableArray returns a Parcelable array, so each element is cast and a new
                // typed array is built; casting the array itself would fail at runtime.
                val clientPhoneNumbers =
                    bundle.getParcelableArray("clientPhoneNumbers")?.map { it as ClientPhoneNumberModel }
                        ?.toTypedArray()
                requireNotNull(clientPhoneNumbers) {
                    "Argument \"clientPhoneNumbers\" is marked as non-null but was passed a null value."
                }
                clientPhoneNumbers
            } else {
                throw IllegalArgumentException("Required argument \"clientPhoneNumbers\" is missing and does not have an android:defaultValue")
            }
            val __appointmentModel : AppointmentModel? 
            if (bundle.containsKey("appointmentModel")) {
                if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                    // The generic get reads the value whichever of putParcelable or
                    // putSerializable stored it, and the nullable cast lets requireNotNull give
                    // the clear message.
                    __appointmentModel =
                            bundle.get("appointmentModel") as AppointmentModel?
                    requireNotNull(__appointmentModel) {
                        "Argument \"appointmentModel\" is marked as non-null but was passed a null value."
                    }
                } else {
                    throw UnsupportedOperationException(
                            AppointmentModel::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"appointmentModel\" is missing and does not have an android:defaultValue")
            }
            val __wsagdContext : String?
            if (bundle.containsKey("wsagdContext")) {
                // getString yields null both for a stored null and for a value of another type
                // under this key, so both fail here.
                __wsagdContext = bundle.getString("wsagdContext")
                requireNotNull(__wsagdContext) {
                    "Argument \"wsagdContext\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
            }
            // Each requireNotNull above smart-casts its nullable local to non-null, which lets
            // these values fill the constructor.
            return TakeAppointmentPhoneNumberFragmentArgs(__clientPhoneNumbers,
                    __appointmentModel, __wsagdContext)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TakeAppointmentPhoneNumberFragmentArgs {
            // The value may be the typed array put by toSavedStateHandle or a plain Parcelable
            // array after state restore; casting to Array<Parcelable?> and mapping each element
            // accepts both.
            val __clientPhoneNumbers : Array<ClientPhoneNumberModel> =if (savedStateHandle.contains("clientPhoneNumbers")) {
                val clientPhoneNumbers = (savedStateHandle["clientPhoneNumbers"] as
                        Array<Parcelable?>?)?.map { it as ClientPhoneNumberModel }?.toTypedArray()
                requireNotNull(clientPhoneNumbers) {
                    "Argument \"clientPhoneNumbers\" is marked as non-null but was passed a null value"
                }
                clientPhoneNumbers
            } else {
                throw IllegalArgumentException("Required argument \"clientPhoneNumbers\" is missing and does not have an android:defaultValue")
            }
            val __appointmentModel : AppointmentModel?
            if (savedStateHandle.contains("appointmentModel")) {
                if (Parcelable::class.java.isAssignableFrom(AppointmentModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AppointmentModel::class.java)) {
                    // The read is unchecked, typed only by the declared AppointmentModel? of the
                    // local.
                    __appointmentModel = savedStateHandle["appointmentModel"]
                    requireNotNull(__appointmentModel) {
                        "Argument \"appointmentModel\" is marked as non-null but was passed a null value"
                    }
                } else {
                    throw UnsupportedOperationException(
                            AppointmentModel::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"appointmentModel\" is missing and does not have an android:defaultValue")
            }
            val __wsagdContext : String?
            if (savedStateHandle.contains("wsagdContext")) {
                __wsagdContext = savedStateHandle["wsagdContext"]
                requireNotNull(__wsagdContext) {
                    "Argument \"wsagdContext\" is marked as non-null but was passed a null value"
                }
            } else {
                throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
            }
            return TakeAppointmentPhoneNumberFragmentArgs(__clientPhoneNumbers,
                    __appointmentModel, __wsagdContext)
        }
    }
}
