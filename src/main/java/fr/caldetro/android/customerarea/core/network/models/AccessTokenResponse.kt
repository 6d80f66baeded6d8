/*
 * Carries a nullable access token that Jackson binds from the "accessToken" JSON key.
 */
package fr.caldetro.android.customerarea.core.network.models

import com.fasterxml.jackson.annotation.JsonProperty

data class AccessTokenResponse(@JsonProperty("accessToken") val accessToken: String?)
