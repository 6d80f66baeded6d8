/*
 * Root of privacy.json as parsed by PrivacyManager: the information block plus two category lists.
 */
package fr.caldetro.android.customerarea.core.rgpd.models

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
        "information",
        "tc_privacy_categories",
        "local_disabled_privacy_categories")
class PrivacySetting {
    @JsonProperty("information")
    lateinit var information: Information

    /**
     * Its ids become the keys of the consent map saved when all consents are set at once.
     */
    @JsonProperty("tc_privacy_categories")
    lateinit var tcPrivacyCategories: List<TcPrivacyCategory>

    @JsonProperty("local_disabled_privacy_categories")
    lateinit var localDisabledPrivacyCategories: List<LocalDisabledPrivacyCategory>
}
