/*
 * Jackson-bound holder for the object that ChequeBookInitResponse reads under "courrierInfo".
 * Every field is a nullable String defaulting to null, so absent keys stay null and no number or
 * Boolean conversion happens here.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook

import com.fasterxml.jackson.annotation.JsonProperty

class CourrierInfo {
    /**
     * The five address lines are separate fields, so any joining or skipping of nulls is left to
     * the caller.
     */
    @JsonProperty("address1")
    var mAddress1: String? = null

    @JsonProperty("address2")
    var mAddress2: String? = null

    @JsonProperty("address3")
    var mAddress3: String? = null

    @JsonProperty("address4")
    var mAddress4: String? = null

    @JsonProperty("address5")
    var mAddress5: String? = null

    @JsonProperty("numPortable")
    var mNumPortable: String? = null

    @JsonProperty("tarifReco")
    var mTarifReco: String? = null

    @JsonProperty("tarifSimpClassiq")
    var mTarifSimpClassiq: String? = null

    @JsonProperty("tarifSimpCorresp")
    var mTarifSimpCorresp: String? = null

    @JsonProperty("tarifSimpPortef")
    var mTarifSimpPortef: String? = null

    @JsonProperty("topEligibleCourrierSimple")
    var mTopEligibleCourrierSimple: String? = null
}
