/*
 * Holds one record read from JSON by Jackson, mostly address parts plus a few identifiers. Each
 * property is bound by its @JsonProperty key and stays null when that key is missing. Every value
 * is a String except mNbChequier.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook

import com.fasterxml.jackson.annotation.JsonProperty

class AgencyChosen {

    @JsonProperty("adresseLigne1")
    var mAdresseLigne1: String? = null

    @JsonProperty("adresseLigne2")
    var mAdresseLigne2: String? = null

    @JsonProperty("agence")
    var mAgence: String? = null

    @JsonProperty("codeExtNumVoie")
    var mCodeExtNumVoie: String? = null

    @JsonProperty("codePostal")
    var mCodePostal: String? = null

    @JsonProperty("compte")
    var mCompte: String? = null

    @JsonProperty("lettreCle")
    var mLettreCle: String? = null

    @JsonProperty("localite")
    var mLocalite: String? = null

    /**
     * This is the only numeric field. Jackson must convert the JSON value to Int, and a missing
     * key leaves null rather than zero.
     */
    @JsonProperty("nbChequier")
    var mNbChequier: Int? = null

    @JsonProperty("nomAgence")
    var mNomAgence: String? = null

    @JsonProperty("nomVoie")
    var mNomVoie: String? = null

    @JsonProperty("numAgenceStock")
    var mNumAgenceStock: String? = null

    @JsonProperty("numDansVoie")
    var mNumDansVoie: String? = null

    @JsonProperty("topBP")
    var mTopBP: String? = null

    @JsonProperty("topCedex")
    var mTopCedex: String? = null

    @JsonProperty("topCtrlCodage")
    var mTopCtrlCodage: String? = null

    @JsonProperty("topTypeLocalite")
    var mTopTypeLocalite: String? = null

    @JsonProperty("topValidite")
    var mTopValidite: String? = null

    @JsonProperty("typeVoie")
    var mTypeVoie: String? = null
}
