/*
 * Loads the privacy configuration from the asset rgpd/privacy.json, configures the TCPrivacy
 * consent library with it, and exposes consent reads and writes. setup() must run first: every
 * public method except setup, privacySetting and flagAudienceDataAccepted calls assertInitialized,
 * which throws IllegalStateException until setup has finished. Consents are saved as maps from
 * category id to "1" or "0", and audience tracking is switched separately in AT Internet, Firebase
 * Analytics and Crashlytics.
 */
package fr.caldetro.android.customerarea.core.rgpd

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.atinternet.tracker.Privacy
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zentatix.lib.privacy.TCPrivacy
import com.zentatix.lib.privacy.TCPrivacyAPI
import com.zentatix.lib.privacy.getUserConsentId

import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.rgpd.models.PrivacySetting

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrivacyManager @Inject constructor(private val context: Context) {

    /**
     * Becomes true only at the end of setup(), so any later setup() call returns early and
     * TCPrivacy is configured once per instance.
     */
    @VisibleForTesting
    var initialized: Boolean = false

    /**
     * The asset is parsed again on every read, so each access builds a new PrivacySetting; setup()
     * keeps one local copy instead of reading it several times.
     */
    val privacySetting: PrivacySetting
        get() = ParserJacksonHelper.parse(
            PrivacySetting::class.java, AssetUtil.openAssetFile(context, "rgpd/privacy.json")
        )

    fun setup() {
        if (initialized) {
            return
        }

        val privacySetting = privacySetting
        TCPrivacy.getInstance().apply {
            consentVersion = privacySetting.information.version
            // The JSON duration is an Int and is widened to Float here, so 13 becomes 13.0f.
            setConsentDuration(privacySetting.information.duration.toFloat())

            initWithCustomPCM(
                privacySetting.information.siteId,
                privacySetting.information.privacyId,
                context
            )
        }

        initialized = true
    }

    fun shouldDisplayPrivacy(): Boolean {
        assertInitialized()
        return TCPrivacyAPI.shouldDisplayPrivacyCenter(context)
    }

    /**
     * Set all the consent to true or false
     */
    fun setAllConsentAccepted(accepted: Boolean) {
        assertInitialized()

        // Every category in tc_privacy_categories gets the same value: with ids A and B and
        // accepted true, the saved map is {A="1", B="1"}.
        val consent = if (accepted) "1" else "0"
        val privacyCategoriesMap: Map<String, String> = privacySetting.tcPrivacyCategories.map { category ->
            category.id to consent
        }.toMap()

        TCPrivacy.getInstance().saveConsent(privacyCategoriesMap)
    }

    fun setConsentViewed() {
        assertInitialized()
        TCPrivacy.getInstance().statViewPrivacyCenter()
    }

    val isAudienceDataEnabled: Boolean
        get() {
            assertInitialized()

            val categories = TCPrivacyAPI.getAcceptedCategories(context)
            // True only when the accepted list contains the exact id PRIVACY_CAT_1.
            return categories.contains(KEY_AUDIENCE_DATA)
        }

    /**
     * Enables or disables audience tracking (AT Internet, Firebase Analytics and the Crashlytics user id).
     *
     * @param accepted true to enable audience tracking, false to disable it.
     * @param identifier user id given to Crashlytics when tracking is enabled
     */
    fun flagAudienceDataAccepted(accepted: Boolean, identifier: String) {
        if (accepted) { // Enable
            Privacy.setVisitorOptIn()
            FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
            FirebaseCrashlytics.getInstance().setUserId(identifier)
        } else { // Disable
            // Opt-out sets AT Internet to Exempt mode and extends its include buffer with the keys
            // "at" and "s2". It then turns Firebase collection off and sets the Crashlytics user
            // id to an empty string.
            Privacy.setVisitorMode(Privacy.VisitorMode.Exempt)
            Privacy.extendIncludeBuffer(Privacy.VisitorMode.Exempt, "at", "s2")

            FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false)
            FirebaseCrashlytics.getInstance().setUserId("")
        }
    }

    fun getAcceptedCategories(): List<String> {
        assertInitialized()
        return TCPrivacyAPI.getAcceptedCategories(context)
    }

    fun getUserConsentId(): String {
        assertInitialized()
        return TCPrivacy.getInstance().getUserConsentId()
    }

    fun setConsentAccepted(id: String, checked: Boolean) {
        assertInitialized()
        // Saves only this one category, as "1" when checked and "0" otherwise.
        TCPrivacy.getInstance().saveConsent(mapOf(id to if (checked) "1" else "0"))
    }

    fun assertInitialized() {
        if (!initialized) {
            throw IllegalStateException("PrivacyManager.setup() is not called for initialization")
        }
    }

    companion object {
        const val KEY_CONSENT = "rgpd_consent"
        const val KEY_AUDIENCE_DATA = "PRIVACY_CAT_1"

    }
}
