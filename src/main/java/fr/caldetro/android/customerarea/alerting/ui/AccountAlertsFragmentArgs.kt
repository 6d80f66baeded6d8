/*
 * Holds the one required navigation argument, an AccountAlertPreferencesModel stored under the key
 * "accountAlertsPreference". toBundle and toSavedStateHandle write it as Parcelable if the model
 * class implements Parcelable, else as Serializable, and otherwise throw. fromBundle and
 * fromSavedStateHandle read it back under the same key. They check, in order, that the key is
 * present, that the class is supported and that the value is non-null. The key string must stay
 * identical in all four methods.
 */
package fr.caldetro.android.customerarea.alerting.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import fr.caldetro.android.customerarea.alerting.domain.AccountAlertPreferencesModel
import java.io.Serializable

data class AccountAlertsFragmentArgs(
  val accountAlertsPreference: AccountAlertPreferencesModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the instance, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(AccountAlertPreferencesModel::class.java)) {
      result.putParcelable("accountAlertsPreference", this.accountAlertsPreference as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountAlertPreferencesModel::class.java)) {
      result.putSerializable("accountAlertsPreference",
          this.accountAlertsPreference as Serializable)
    } else {
      throw UnsupportedOperationException(AccountAlertPreferencesModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AccountAlertPreferencesModel::class.java)) {
      result.set("accountAlertsPreference", this.accountAlertsPreference as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountAlertPreferencesModel::class.java)) {
      result.set("accountAlertsPreference", this.accountAlertsPreference as Serializable)
    } else {
      throw UnsupportedOperationException(AccountAlertPreferencesModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountAlertsFragmentArgs {
      // The class loader is set before reading, so that a Parcelable value can be rebuilt with
      // this app's classes.
      bundle.classLoader = AccountAlertsFragmentArgs::class.java.classLoader
      // There is no default value, so a missing key is an error instead of a fallback.
      if (!bundle.containsKey("accountAlertsPreference")) {
        throw IllegalArgumentException("Required argument \"accountAlertsPreference\" is missing and does not have an android:defaultValue")
      }
      // Unsupported types are rejected here too, so reading fails the same way writing does.
      if (!Parcelable::class.java.isAssignableFrom(AccountAlertPreferencesModel::class.java) &&
          !Serializable::class.java.isAssignableFrom(AccountAlertPreferencesModel::class.java)) {
        throw UnsupportedOperationException(AccountAlertPreferencesModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null throws, and a non-null value of another type fails
      // the cast with ClassCastException.
      val accountAlertsPreference = bundle.get("accountAlertsPreference") as
          AccountAlertPreferencesModel? ?: throw IllegalArgumentException("Argument \"accountAlertsPreference\" is marked as non-null but was passed a null value.")
      return AccountAlertsFragmentArgs(accountAlertsPreference)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountAlertsFragmentArgs {
      // Same checks as fromBundle, but no class loader is needed for a SavedStateHandle.
      if (!savedStateHandle.contains("accountAlertsPreference")) {
        throw IllegalArgumentException("Required argument \"accountAlertsPreference\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(AccountAlertPreferencesModel::class.java) &&
          !Serializable::class.java.isAssignableFrom(AccountAlertPreferencesModel::class.java)) {
        throw UnsupportedOperationException(AccountAlertPreferencesModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val accountAlertsPreference =
          savedStateHandle.get<AccountAlertPreferencesModel>("accountAlertsPreference") ?:
          throw IllegalArgumentException("Argument \"accountAlertsPreference\" is marked as non-null but was passed a null value")
      return AccountAlertsFragmentArgs(accountAlertsPreference)
    }
  }
}
