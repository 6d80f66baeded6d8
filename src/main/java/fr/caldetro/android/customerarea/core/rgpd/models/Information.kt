/*
 * Holds the information block of privacy.json and maps its snake_case keys to properties.
 * PrivacyManager.setup reads version, duration, site_id and privacy_id from it to configure
 * TCPrivacy.
 */
package fr.caldetro.android.customerarea.core.rgpd.models

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
        "update",
        "version",
        "duration",
        "site_id",
        "privacy_id",
        "content",
        "privacy_policy_title",
        "privacy_policy_url",
        "privacy_policy_url_text",
        "privacy_policy_consent_text",
        "privacy_policy_cookie_text")
class Information {
    /**
     * The String fields are lateinit, so reading one whose key was absent from the JSON throws
     * UninitializedPropertyAccessException. The Int fields fall back to 0 instead.
     */
    @JsonProperty("update")
    lateinit var update: String

    @JsonProperty("version")
    lateinit var version: String

    /**
     * Stays 0 if the key is missing, and that 0 is then passed on as the consent duration.
     */
    @JsonProperty("duration")
    var duration: Int = 0

    @JsonProperty("site_id")
    var siteId: Int = 0

    @JsonProperty("privacy_id")
    var privacyId: Int = 0

    @JsonProperty("content")
    lateinit var content: String

    @JsonProperty("privacy_policy_title")
    lateinit var privacyPolicyTitle: String

    @JsonProperty("privacy_policy_url")
    lateinit var privacyPolicyUrl: String

    @JsonProperty("privacy_policy_url_text")
    lateinit var privacyPolicyUrlText: String

    @JsonProperty("privacy_policy_consent_text")
    lateinit var privacyPolicyConsentText: String

    @JsonProperty("privacy_policy_cookie_text")
    lateinit var privacyPolicyCookieText: String

}
