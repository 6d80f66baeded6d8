/*
 * Maps one JSON response object onto a Kotlin data class in which every value is a nullable string
 * read from an upper-case key. The class also extends BaseResponseWithError, so it inherits
 * whatever that base declares.
 */
package fr.caldetro.android.customerarea.core.network.models.card.savingsystem

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class CardSavingUpdateResponse(
    @JsonProperty(value = "INDACVSYSEPG") val indacvsysepg: String?,
    @JsonProperty(value = "CODOPTSYSEPG") val codoptsysepg: String?,
    @JsonProperty(value = "INDACVCPT-1") val indacvcpt1: String?,
    @JsonProperty(value = "TITUL-SYSEP") val titulsysep : String?,
    @JsonProperty(value = "CODFMTPRD-SYSEP") val codfmtprdsysep: String?,
    @JsonProperty(value = "LIBEL-SYSEP") val libelsysep: String?,
    @JsonProperty(value = "AGESYSEPG") val agesysepg : String?,
    @JsonProperty(value = "CPTSYSEPG") val cptsysepg : String?,
    @JsonProperty(value = "INDACVCPT-2") val indacvcpt2: String?,
    @JsonProperty(value = "TITUL-SYSEP-2") val titulsysep2: String?,
    @JsonProperty(value = "CODFMTPRD-SYSEP-2") val codfmtprdsysep2: String?,
    @JsonProperty(value = "LIBEL-SYSEP-2") val libelsysep2: String?,
    @JsonProperty(value = "AGESYSEPG-2") val agesysepg2: String?,
    @JsonProperty(value = "CPTSYSEPG-2") val cptsysepg2: String?,
    @JsonProperty(value = "INDACVASC-1") val indacvasc1: String?,
    @JsonProperty(value = "LIBASS-SYSEP-1") val libasssysep1: String?,
    @JsonProperty(value = "CODASC1") val codasc1: String?,
    @JsonProperty(value = "INDACVASC-2") val indacvasc2: String?,
    @JsonProperty(value = "LIBASS-SYSEP-2") val libasssysep2: String?,
    @JsonProperty(value = "CODASC2") val codasc2: String?,
    @JsonProperty(value = "CODCANTEC") val codcantec: String?,
    @JsonProperty(value = "NUMSER") val numser: String?,
    @JsonProperty(value = "NUMCRTBCT") val numcrtbct : String?,
    @JsonProperty(value = "NUMTECPRS") val numtecprs : String?,
    @JsonProperty(value = "CDOPBPI") val cdopbpi : String?,
    @JsonProperty(value = "IDSUCA") val idsuca: String?,
    @JsonProperty(value = "CDETBA") val cdetba: String?,
    @JsonProperty(value = "CDGUSC") val cdgusc: String?,
    @JsonProperty(value = "NUCTSC") val nuctsc: String?

    ) : BaseResponseWithError()
