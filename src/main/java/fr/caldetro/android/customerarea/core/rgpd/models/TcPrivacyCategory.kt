/*
 * One consent category from tc_privacy_categories. Its id, read from the JSON key ID, is the key
 * that setAllConsentAccepted saves with "1" or "0".
 */
package fr.caldetro.android.customerarea.core.rgpd.models

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("name", "ID", "description")
class TcPrivacyCategory {
    @JsonProperty("name")
    lateinit var name: String

    @JsonProperty("ID")
    lateinit var id: String

    @JsonProperty("description")
    lateinit var description: String
}
