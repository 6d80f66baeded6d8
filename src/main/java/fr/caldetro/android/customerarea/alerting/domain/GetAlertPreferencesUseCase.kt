/*
 * Fetches alert preferences for the current profile's contract through AlertingRepository and
 * turns the query results into domain models with display texts. The no-argument invoke loads
 * every account's preferences, clears the repository's stored preference info when none or no
 * accounts come back, then hands the data to the companion parse functions. Parsing nests: the
 * top-level parse maps each account with the account parse, which maps each alert with the alert
 * parse. The email and friendly name become bulleted, partly highlighted texts built from string
 * resources. The other invoke overloads fetch a single account or pass a mutation straight to the
 * repository.
 */
package fr.caldetro.android.customerarea.alerting.domain

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.Patterns
import androidx.core.content.ContextCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.alerting.utils.highlightText
import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingRepository
import fr.caldetro.android.customerarea.core.network.requests.alerting.GetBankAccountAlertPreferencesQuery
import fr.caldetro.android.customerarea.core.network.requests.alerting.SetBankAccountAlertMutation
import fr.caldetro.android.customerarea.core.network.requests.type.PreferenceInput
import fr.caldetro.android.customerarea.utils.isNotNullOrBlank
import javax.inject.Inject

class GetAlertPreferencesUseCase @Inject constructor(
    private val context: Context,
    private val alertingRepository: AlertingRepository,
    private val userSession: UserSession
) {
    suspend operator fun invoke(): AlertPreferencesModel {
        // Without a current profile the repository is queried with an empty contract number.
        val contractNumber = userSession.currentProfile?.contractNumber.orEmpty()
        val response = alertingRepository.getAlertPreferences(contractNumber)
        response.alertPreferences?.let {

            // An empty account list still reaches parse and yields a model with an empty list;
            // only the stored info is cleared.
            if (it.accountsPrefs.isEmpty()) {
                alertingRepository.deleteAlertPreferencesInfo()
            }
        } ?: run {
            // A missing alertPreferences clears the stored info before throwing, so nothing from
            // this response is parsed.
            alertingRepository.deleteAlertPreferencesInfo()
            throw IllegalArgumentException("empty alertPreferences")
        }

        return parse(response, context)
    }

    suspend operator fun invoke(externalId: String): AccountAlertPreferencesModel {
        val contractNumber = userSession.currentProfile?.contractNumber.orEmpty()
        val response = alertingRepository.getAlertPreferenceForAccount(externalId, contractNumber)
        // A null response becomes an IllegalArgumentException instead of a null model.
        response?.let {
            return parse(it)
        } ?: run {
            throw IllegalArgumentException("empty account alert preferences")
        }
    }

    suspend operator fun invoke(input: PreferenceInput): SetBankAccountAlertMutation.Data {
        return alertingRepository.manageAlertsSettings(input)
    }

    /**
     * Exposes the repository's delete so callers can clear stored preference info without
     * fetching.
     */
    fun clearCache(){
        alertingRepository.deleteAlertPreferencesInfo()
    }

    companion object {
        fun parse(
            data: GetBankAccountAlertPreferencesQuery.Data,
            context: Context
        ): AlertPreferencesModel {
            // alertPrefs stays null when alertPreferences or its accountsPrefs is null, and the
            // email given to updateEmailText falls back to "" so the empty-email text is chosen.
            val alertPrefs = data.alertPreferences?.accountsPrefs?.map {
                parse(it)
            }
            return AlertPreferencesModel(
                alertPrefs,
                updateEmailText(data.alertPreferences?.email ?: "", context),
                data.alertPreferences?.email,
                data.alertPreferences?.friendlyName.orEmpty(),
                updateNotificationText(data.alertPreferences?.friendlyName.orEmpty(), context)
            )
        }

        fun parse(pref: GetBankAccountAlertPreferencesQuery.AccountsPref): AccountAlertPreferencesModel {
            // Null alerts stay null rather than becoming an empty list; null entries inside the
            // list are dropped, and each kept alert is tagged with its account's externalId.
            var alerts: List<AlertPreferenceModel>? = null

            if (pref.alerts != null) {
                alerts = pref.alerts.mapNotNull {
                    it?.let {
                        parse(
                            it, pref.externalId
                        )
                    }
                }
            }
            return AccountAlertPreferencesModel(
                pref.externalId,
                pref.label,
                pref.balance,
                pref.currency?.rawValue,
                pref.activeAlertsCount,
                alerts
            )
        }

        fun parse(alert: GetBankAccountAlertPreferencesQuery.Alert, externalId: String): AlertPreferenceModel {
            // The threshold keeps only the part before the first dot, so "150.00" becomes "150"
            // while "150" stays unchanged; a null type, threshold or channel list stays null.
            return AlertPreferenceModel(
                externalId,
                alert.alertType?.rawValue,
                alert.label,
                alert.threshold?.substringBefore("."),
                alert.isActive,
                alert.isExisting,
                alert.channels?.map {
                    it.toString()
                }
            )
        }

        private fun updateEmailText(email: String, context: Context): CharSequence {
            // Three cases: an empty email gives the empty-email text, an address matching
            // Patterns.EMAIL_ADDRESS gives the formatted text containing it, and any other value
            // gives the null-email text.
            val text = if (email.isNullOrEmpty() || Patterns.EMAIL_ADDRESS.matcher(email)
                    .matches()
            ) {
                if (email.isNullOrEmpty()) {
                    context.getString(R.string.alerting_my_alerts_mail_desc_empty_email)
                } else {
                    formatEmailText(email, context)
                }
            } else {
                context.getString(R.string.alerting_my_alerts_mail_desc_null_email)
            }
            // The whole text gets one bullet with a 40-pixel gap in the dark grey resource color.
            return SpannableString(text).apply {
                setSpan(
                    BulletSpan(40, ContextCompat.getColor(context, R.color.simba_dark_grey)),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        private fun formatEmailText(email: String, context: Context): CharSequence {
            val txt =
                context.getString(R.string.alerting_my_alerts_mail_desc, email)
            // The highlighted range starts at the spam string's length and spans the email plus
            // one character; with a 30-character spam string and a 12-character email it runs from
            // 30 to 43.
            return txt.highlightText(
                context,
                context.getString(R.string.alerting_my_alerts_mail_desc_spam).length,
                context.getString(R.string.alerting_my_alerts_mail_desc_spam).length + email.length+1,
                Color.BLACK
            )
        }

        private fun updateNotificationText(
            friendlyName: String,
            context: Context
        ): CharSequence {
            // When isNotNullOrBlank is false, the plain description without a name is used instead
            // of the styled one.
            val descTxt = if (friendlyName.isNotNullOrBlank()) {
                updateNotificationTextStyle(friendlyName, context)
            } else {
                context.getString(R.string.alerting_my_alerts_notification_desc_without_friendly_name)
            }

            // Both branches get the same full-length bullet span as the email text.
            return SpannableString(descTxt).apply {
                setSpan(
                    BulletSpan(40, ContextCompat.getColor(context, R.color.simba_dark_grey)),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        private fun updateNotificationTextStyle(
            friendlyName: String,
            context: Context
        ): CharSequence {
            val txt =
                context.getString(R.string.alerting_my_alerts_notification_desc_with_friendly_name, friendlyName)
            // The range starts at the length of the without-name description and ends one short of
            // the full text; a 40-character description inside a 55-character text gives 40 to 54.
            return txt.highlightText(
                context,
                context.getString(R.string.alerting_my_alerts_notification_desc_without_friendly_name).length,
                txt.length - 1,
                Color.BLACK
            )
        }
    }
}
