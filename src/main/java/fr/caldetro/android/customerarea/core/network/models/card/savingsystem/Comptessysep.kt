/*
 * Jackson-mapped account record: each property reads the JSON key named in its @JsonProperty
 * annotation.
 */
package fr.caldetro.android.customerarea.core.network.models.card.savingsystem

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only libelsysep is var; mntsldfncsysep is a non-nullable Double.
 */
data class Comptessysep(
    @JsonProperty("AG-SYSEP")
    val agsysep : String?,
    @JsonProperty("CPT-SYSEP")
    val cptsysep : String?,
    @JsonProperty("CODFMTPRD-SYSEP")
    val codfmtprdsysep : String?,
    @JsonProperty("LIBEL-SYSEP")
    var libelsysep : String?,
    @JsonProperty("TITUL-SYSEP")
    val titulsysep : String?,
    @JsonProperty("MNTSLDFNC-SYSEP")
    val mntsldfncsysep : Double)
