/*
 * Maps a user's enrolment details, last failed and successful authentication values and numtecprs,
 * using the exact lower-case JSON keys shown. Error fields come from BaseResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

import java.io.Serializable

data class UserAFInformationResponse (
    @JsonProperty("enrolment") val enrolment: Enrolment?,
    @JsonProperty("lastfailedauth") val lastfailedauth: String?,
    @JsonProperty("lastsuccessfullauth") val lastsuccessfullauth: String?,
    @JsonProperty("numtecprs") val numtecprs: String?
) : BaseResponseWithError(), Serializable
