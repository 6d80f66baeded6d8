/*
 * Top-level response that Jackson fills on top of whatever BaseResponseWithError declares. It
 * builds ChequeBook, ChequeBookCommand, CourrierInfo and the other nested objects recursively from
 * their keys, and absent keys leave their field null.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

class ChequeBookInitResponse : BaseResponseWithError() {
    @JsonProperty("compteSel")
    var mAccountSelected: AccountSelected? = null

    @JsonProperty("agenceChoisi")
    var mAgencyChoosen: AgencyChosen? = null

    @JsonProperty("authentificationForte")
    var mAuthentificationForte: Boolean? = null

    @JsonProperty("commandeChq")
    var mChequeBookCommand: ChequeBookCommand? = null

    @JsonProperty("chequier")
    var mChequier: ChequeBook? = null

    @JsonProperty("courrierInfo")
    var mCourrierInfo: CourrierInfo? = null

    /**
     * The annotation fixes the exact upper-case payload key, which differs from the m-prefixed
     * Kotlin name.
     */
    @JsonProperty("MSYNC1")
    var mMSYNC1: String? = null

    @JsonProperty("UWCC9001")
    var mUWCC9001: String? = null

    @JsonProperty("UWCC9002")
    var mUWCC9002: String? = null
}
