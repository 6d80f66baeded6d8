/*
 * Describes the navigation action from the account list to the account alerts list, carrying one
 * AccountAlertPreferencesModel as its only argument. The companion factory builds a
 * ContinueToAccountAlertsList, and the navigation controller reads its actionId and arguments
 * bundle. Equality and hash depend only on the carried model.
 */
package fr.caldetro.android.customerarea.alerting.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.alerting.domain.AccountAlertPreferencesModel

import java.io.Serializable

class AccountListFragmentDirections {
    class ContinueToAccountAlertsList(val accountAlertsPreference: AccountAlertPreferencesModel) :
        NavDirections {
        /**
         * A new Bundle is built on every read, so changes to a returned bundle are not kept.
         */
        override val arguments: Bundle get() {
            val result: Bundle = Bundle()
            // The check is made on the declared model class, so the branch is fixed by whether
            // that class implements Parcelable or Serializable. Parcelable wins when it implements
            // both.
            if (Parcelable::class.java.isAssignableFrom(AccountAlertPreferencesModel::class.java)) {
                // The model is stored under the key accountAlertsPreference, and a destination
                // reading any other key would not find it.
                result.putParcelable(
                    "accountAlertsPreference",
                    accountAlertsPreference as Parcelable
                )
            } else if
                    (Serializable::class.java.isAssignableFrom(AccountAlertPreferencesModel::class.java)) {
                result.putSerializable(
                    "accountAlertsPreference",
                    accountAlertsPreference as Serializable
                )
            } else {
                // Reached only when the model class implements neither interface, in which case
                // every read of arguments throws.
                throw UnsupportedOperationException(
                    AccountAlertPreferencesModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        override val actionId: Int get() = R.id.continueToAccountAlertsList

        /**
         * Two directions are equal when their models are equal, which agrees with hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContinueToAccountAlertsList) return false
            return accountAlertsPreference == other.accountAlertsPreference
        }

        override fun hashCode(): Int = accountAlertsPreference.hashCode()

        override fun toString(): String =
            "ContinueToAccountAlertsList(accountAlertsPreference=$accountAlertsPreference)"
    }

    companion object {
        fun continueToAccountAlertsList(accountAlertsPreference: AccountAlertPreferencesModel):
                NavDirections = ContinueToAccountAlertsList(accountAlertsPreference)
    }
}
