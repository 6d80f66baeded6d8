/*
 * Holds the four navigation arguments of the appointment listing screen and moves them in and out
 * of a Bundle or a SavedStateHandle under the same four string keys. The instance methods write
 * every field, and the companion's factories read them back. Those factories throw
 * IllegalArgumentException when wsagdContext, canCreate or permission is absent, or when a present
 * value is null. An absent reload key falls back to false. A round trip through either container
 * therefore yields an equal instance.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The reload default of false matches the fallback both factories use when the reload key is
 * absent.
 */
data class AppointmentListingFragmentArgs(
    val wsagdContext: String,
    val canCreate: Boolean,
    val permission: String,
    val reload: Boolean = false
) : NavArgs {
    /**
     * Every key is written, including reload when it is false, so fromBundle reads the stored
     * value instead of relying on its fallback.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("wsagdContext", this.wsagdContext)
        result.putBoolean("canCreate", this.canCreate)
        result.putString("permission", this.permission)
        result.putBoolean("reload", this.reload)
        return result
    }

    /**
     * The keys written here are the same ones fromSavedStateHandle checks with contains, so
     * renaming one on only one side would make the required check throw.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["wsagdContext"] = this.wsagdContext
        result["canCreate"] = this.canCreate
        result["permission"] = this.permission
        result["reload"] = this.reload
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppointmentListingFragmentArgs {
            // The bundle's class loader is set before any key is read, because reading a key may
            // unparcel the bundle's contents.
            bundle.setClassLoader(AppointmentListingFragmentArgs::class.java.classLoader)
            val __wsagdContext : String?
            if (bundle.containsKey("wsagdContext")) {
                __wsagdContext = bundle.getString("wsagdContext")
                // A key can be present but mapped to null, so containsKey passing is not enough; a
                // null string is rejected with its own message.
                if (__wsagdContext == null) {
                    throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
            }
            val __canCreate : Boolean
            if (bundle.containsKey("canCreate")) {
                // Bundle.getBoolean never yields null; it returns false if the stored value is not
                // a boolean.
                __canCreate = bundle.getBoolean("canCreate")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"canCreate\" is missing and does not have an android:defaultValue")
            }
            val __permission : String?
            if (bundle.containsKey("permission")) {
                __permission = bundle.getString("permission")
                if (__permission == null) {
                    throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"permission\" is missing and does not have an android:defaultValue")
            }
            val __reload : Boolean
            // Only reload is optional: a bundle holding just the three required keys produces
            // reload = false.
            if (bundle.containsKey("reload")) {
                __reload = bundle.getBoolean("reload")
            } else {
                __reload = false
            }
            return AppointmentListingFragmentArgs(__wsagdContext, __canCreate, __permission, __reload)
        }

        /**
         * Unlike fromBundle, the booleans are read as nullable values here, so a key stored with a
         * null value is rejected instead of being read as false.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            AppointmentListingFragmentArgs {
            val __wsagdContext : String?
            if (savedStateHandle.contains("wsagdContext")) {
                __wsagdContext = savedStateHandle["wsagdContext"]
                if (__wsagdContext == null) {
                    throw IllegalArgumentException("Argument \"wsagdContext\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wsagdContext\" is missing and does not have an android:defaultValue")
            }
            val __canCreate : Boolean?
            if (savedStateHandle.contains("canCreate")) {
                __canCreate = savedStateHandle["canCreate"]
                if (__canCreate == null) {
                    throw IllegalArgumentException("Argument \"canCreate\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"canCreate\" is missing and does not have an android:defaultValue")
            }
            val __permission : String?
            if (savedStateHandle.contains("permission")) {
                __permission = savedStateHandle["permission"]
                if (__permission == null) {
                    throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"permission\" is missing and does not have an android:defaultValue")
            }
            val __reload : Boolean?
            if (savedStateHandle.contains("reload")) {
                // A reload key that is present but null throws, while an absent key still falls
                // back to false.
                __reload = savedStateHandle["reload"]
                if (__reload == null) {
                    throw IllegalArgumentException("Argument \"reload\" of type boolean does not support null values")
                }
            } else {
                __reload = false
            }
            // The arguments are passed in the same order as the constructor parameters declare
            // them.
            return AppointmentListingFragmentArgs(__wsagdContext, __canCreate, __permission,
                    __reload)
        }
    }
}
