/*
 * One entry of local_disabled_privacy_categories in privacy.json, bound by Jackson with the JSON
 * key ID mapped to id; every field stays unset until it is parsed.
 */
package fr.caldetro.android.customerarea.core.rgpd.models

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("name", "ID", "description")
class LocalDisabledPrivacyCategory {
    @JsonProperty("name")
    lateinit var name: String

    @JsonProperty("ID")
    lateinit var id: String

    @JsonProperty("description")
    lateinit var description: String
}
