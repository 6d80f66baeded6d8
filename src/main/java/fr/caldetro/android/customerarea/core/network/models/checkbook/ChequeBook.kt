/*
 * Jackson-bound holder for the object that ChequeBookInitResponse reads under "chequier". Jackson
 * builds it with the implicit no-argument constructor and sets each var from its @JsonProperty
 * key. Every field is nullable and starts at null, so a key missing from the payload leaves null.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType

class ChequeBook {
    @JsonProperty("agenceDispo")
    var mAgenceDispo: String? = null

    /**
     * This value is deserialized straight into the ChequeBookType enum, so which strings are
     * accepted depends on how that enum is declared.
     */
    @JsonProperty("codeFormatChequier")
    var mCodeFormatChequier: ChequeBookType? = null

    @JsonProperty("codeLieuMiseADispo")
    var mCodeLieuMiseADispo: String? = null

    @JsonProperty("commChqExist")
    var mCommChqExist: String? = null

    @JsonProperty("commandeChqOk")
    var mCommandeChqOk: Boolean? = null

    @JsonProperty("dateTrt")
    var mDateTrt: String? = null

    @JsonProperty("libelleFormatChequier")
    var mLibelleFormatChequier: String? = null

    @JsonProperty("libellelLieuMiseADispo")
    var mLibellelLieuMiseADispo: String? = null

    /**
     * These two are held as String, while the nb* fields below are Int?.
     */
    @JsonProperty("nbChequier")
    var mNbChequier: String? = null

    @JsonProperty("nbChq")
    var mNbChq: String? = null

    @JsonProperty("nbChqCmdables")
    var mNbChqCmdables: Int? = null

    @JsonProperty("nbChqDejaCmdes")
    var mNbChqDejaCmdes: Int? = null

    @JsonProperty("nbJoursPeriode")
    var mNbJoursPeriode: Int? = null

    @JsonProperty("referenceOperation")
    var mReferenceOperation: String? = null

    @JsonProperty("seuilCmdChq")
    var mSeuilCmdChq: Int? = null

    @JsonProperty("timeTrt")
    var mTimeTrt: String? = null
}
