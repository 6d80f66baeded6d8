/*
 * Jackson-bound holder for the object that ChequeBookInitResponse reads under "commandeChq".
 * Jackson creates it through the implicit no-argument constructor and fills it from each
 * @JsonProperty key. All fields are nullable and default to null, so absent keys stay null.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook

import com.fasterxml.jackson.annotation.JsonProperty

class ChequeBookCommand {
    @JsonProperty("agence")
    var mAgence: String? = null

    @JsonProperty("agenceDispo")
    var mAgenceDispo: String? = null

    @JsonProperty("codeLieuDispo")
    var mCodeLieuDispo: String? = null

    @JsonProperty("compte")
    var mCompte: String? = null

    /**
     * dateTrt and heureTrt stay raw text, and nothing in this class parses a date or time.
     */
    @JsonProperty("dateTrt")
    var mDateTrt: String? = null

    @JsonProperty("formatChequier")
    var mFormatChequier: String? = null

    @JsonProperty("heureTrt")
    var mHeureTrt: String? = null

    @JsonProperty("lettreCle")
    var mLettreCle: String? = null

    @JsonProperty("libelleTitulaireCpte")
    var mLibelleTitulaireCpte: String? = null

    @JsonProperty("natureCompte")
    var mNatureCompte: String? = null

    /**
     * These are typed Int? here, whereas ChequeBook keeps nbChq and nbChequier as String, so
     * values taken across the two classes need converting.
     */
    @JsonProperty("nbCheques")
    var mNbCheques: Int? = null

    @JsonProperty("nbChequiers")
    var mNbChequiers: Int? = null

    @JsonProperty("nbDejaCommande")
    var mNbDejaCommande: Int? = null

    @JsonProperty("nbJourPeriode")
    var mNbJourPeriode: Int? = null

    @JsonProperty("nbPossibleCommande")
    var mNbPossibleCommande: Int? = null

    @JsonProperty("refOper")
    var mRefOper: String? = null

    @JsonProperty("seuilCommandeChq")
    var mSeuilCommandeChq: Int? = null

    @JsonProperty("topCommandePossible")
    var mTopCommandePossible: String? = null

    @JsonProperty("topCommandePrecedente")
    var mTopCommandePrecedente: String? = null
}
