/*
 * Callbacks that MyAlertsActivity implements so fragments can ask it to navigate forward, carrying
 * the chosen account or alert preference model.
 */
package fr.caldetro.android.customerarea.alerting.ui

import fr.caldetro.android.customerarea.alerting.domain.AccountAlertPreferencesModel
import fr.caldetro.android.customerarea.alerting.domain.AlertPreferenceModel

interface MyAlertsNavigationListener {
    fun continueToAccountAlerts(accountAlertPreferencesModel: AccountAlertPreferencesModel)
    fun continueToSettingAlerts(alertPreferenceModel: AlertPreferenceModel)
}
