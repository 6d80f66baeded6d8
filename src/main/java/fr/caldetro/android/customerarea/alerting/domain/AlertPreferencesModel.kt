/*
 * Holds one load of alert preferences: per-account preference models plus the contact email,
 * friendly name and their ready-made display texts.
 */
package fr.caldetro.android.customerarea.alerting.domain

data class AlertPreferencesModel(
    val accountPrefs: List<AccountAlertPreferencesModel>?,
    val emailText: CharSequence,
    val email: String?,
    val friendlyName: String?,
    val notificationText: CharSequence
)
