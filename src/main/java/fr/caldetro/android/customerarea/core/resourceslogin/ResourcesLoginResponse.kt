package fr.caldetro.android.customerarea.core.resourceslogin

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * @property animLogin : login animation list
 * @property appIcon : list of icon's login message
 * @property splashscreen : splash screen resource
 */
data class ResourcesLoginResponse(
    @JsonProperty("anim-login") val animLogin: List<CommonResourcesLogin>?,
    @JsonProperty("app-icon") val appIcon: List<AppIcon>?,
    @JsonProperty("splashscreen") val splashscreen: CommonResourcesLogin?
) : BaseResponseWithError()
